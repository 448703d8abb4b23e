/*
 * Handles clicks for three unrelated views, choosing the action by caseCode and casting context
 * and other to whatever that case needs, so a mismatched pair throws ClassCastException on click.
 * Case 0 opens a loan-rate wheel picker, case 1 closes a dialog and its activity, and every other
 * code opens a file.
 */
package app.clear.task

import android.view.View
import android.widget.TextView
import com.jallenia.clear.adapter.AllImageFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.NewLoanActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import app.dialog.showWheelPickerDialog
import app.beltafen.FileDeleter
import java.io.File

class ClickActionListener(
    private val caseCode: Int,
    private val context: Any,
    private val other: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseCode) {
            0 -> {
                val aty = context as NewLoanActivity
                val tvLoanRate = other as TextView
                // The picked option is handled by a LoanAmountBinder built from the rate text view
                // and the activity.
                showWheelPickerDialog(aty,
                    listOf(
                        "基准利率(3.25%)",
                        "1.1倍(3.575%)",
                        "1.2倍(3.9%)"
                    ),
                    "贷款利率", LoanAmountBinder(tvLoanRate, aty)
                )
            }
            1 -> {
                (context as QQClearDialog).dismiss()
                (other as WXClearActivity).finish()
            }
            else -> {
                FileDeleter.openFile(
                    (context as AllImageFileAdapter).context, File((other as FileBean).path)
                )
            }
        }
    }
}
