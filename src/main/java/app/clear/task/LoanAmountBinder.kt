/*
 * Shows the chosen option's text and stores the number inside its brackets as the activity's
 * loanAmount.
 */
package app.clear.task

import android.widget.TextView
import com.jallenia.clear.ui.activity.NewLoanActivity

/** 选项文本回显，并解析括号内的数值 */
class LoanAmountBinder(private val view: TextView, private val activity: NewLoanActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        view.text = text
        // The end index stops one character before ")", dropping a unit: "额度(500元)" gives "500".
        val amount = text.substring(text.indexOf("(") + 1, text.lastIndexOf(")") - 1)
        activity.loanAmount = amount.toFloat()
    }
}
