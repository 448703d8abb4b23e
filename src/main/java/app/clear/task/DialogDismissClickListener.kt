/*
 * Click listener that closes the given dialog: mode 0 calls dismiss, and every other mode calls
 * dismissAllowingStateLoss, so callers choose the close style by number.
 */
package app.clear.task

import android.view.View
import com.jallenia.clear.dialog.QQClearDialog

/** 将弹窗按钮的点击转为 Dialog 的关闭。 */
internal class DialogDismissClickListener(private val dialog: QQClearDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> dialog.dismissAllowingStateLoss()
        }
    }
}
