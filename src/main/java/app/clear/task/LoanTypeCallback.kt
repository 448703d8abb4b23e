package app.clear.task

import android.widget.TextView
import com.jallenia.clear.ui.activity.NewLoanActivity

/** Shows the chosen repayment type and records whether it is the equal-installment type. */
class LoanTypeCallback(private val view: TextView, private val activity: NewLoanActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        val text = p1
        view.text = text
        // Exact string match: any other label, even with extra spaces, clears isEqualInstallment.
        activity.isEqualInstallment = text == "等额本息(每月等额还款)"
    }
}
