/*
 * Handles clicks for three kinds of item, where kind decides how first and second are cast. A kind
 * that does not match its arguments fails with a ClassCastException. Kind 0 opens the repayment
 * year picker, and kind 1 toggles a ClearItem. Every other kind toggles an image file's selection.
 */
package app.clear.task

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.showWheelPickerDialog
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.AllImageFileAdapter
import com.jallenia.clear.ui.activity.NewLoanActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.bean.FileBean
import v2.ClearItem

/** Click listener shared by the loan year picker, WeChat clear items and image file items. */
class ViewClickHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The confirmed year is handed to LoanYearParser along with the target text view and the
        // activity.
        when (kind) {
            0 -> {
                showWheelPickerDialog(
                    activity = first as NewLoanActivity,
                    data = listOf("5年(60个月)", "10年(120个月)", "15年(180个月)", "20年(240个月)", "25年(300个月)", "30年(360个月)"),
                    title = "还款年数",
                    onConfirm = LoanYearParser(second as TextView, first),
                )
            }
            1 -> {
                val activity = first as WXClearActivity
                if (!activity.isRewardShown) {
                    val item = second as ClearItem
                    // selectState 1 means selected, and any other value is treated as unselected
                    // and becomes 1. The click is ignored while the reward is shown.
                    if (item.selectState == 1) {
                        item.selectState = 0
                        (view as ImageView).setImageResource(R.mipmap.icon_auth_unselect)
                    } else {
                        item.selectState = 1
                        (view as ImageView).setImageResource(R.mipmap.icon_auth_select)
                    }
                    activity.refreshClearState()
                }
            }
            else -> {
                val fileBean = first as FileBean
                val adapter = second as AllImageFileAdapter
                fileBean.isSelected = !fileBean.isSelected
                // The view's selected state mirrors the bean, and the adapter's listener, if one
                // is set, is told about the change.
                view.isSelected = fileBean.isSelected
                adapter.listener?.onItemSelected(fileBean)
            }
        }
    }
}
