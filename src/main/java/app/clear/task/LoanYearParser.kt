package app.clear.task

import android.widget.TextView
import com.jallenia.clear.ui.activity.NewLoanActivity

/** Shows the chosen loan term and stores the number before "年" as the loan years. */
class LoanYearParser(private val view: TextView, private val activity: NewLoanActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        val result = p1
        view.text = result
        // "30年" gives 30; a label without "年" or with a non-numeric prefix throws.
        activity.loanYears = result.substring(0, result.indexOf("年")).toInt()
    }
}
