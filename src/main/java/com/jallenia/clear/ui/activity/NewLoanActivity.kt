package com.jallenia.clear.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clear.task.ClickActionListener
import app.clear.task.ViewClickHandler
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.MultiClickListener

/**
 * Loan calculator input: the rate, term and repayment-type rows each open a wheel picker whose
 * choice is shown in the row and kept here.
 */
class NewLoanActivity : AppCompatActivity() {
    /** The chosen rate in percent (LoanAmountBinder), the first picker item until one is chosen. */
    var loanAmount = 3.25f

    /** The chosen term in years (LoanYearParser). */
    var loanYears = 5

    /** True for 等额本息, false for 等额本金 (LoanTypeCallback). */
    var isEqualInstallment = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_loan)
        val tvLoanRate = findViewById<TextView>(R.id.tv_loan_rate)
        tvLoanRate.setOnClickListener(ClickActionListener(0, this, tvLoanRate))
        val tvLoanYears = findViewById<TextView>(R.id.tv_loan_years)
        tvLoanYears.setOnClickListener(ViewClickHandler(0, this, tvLoanYears))
        val tvLoanType = findViewById<TextView>(R.id.tv_loan_type)
        tvLoanType.setOnClickListener(MultiClickListener(2, this, tvLoanType))
    }
}
