/*
 * Handles two buttons. On the trash-clear screen it finishes the activity while the button shows
 * the stop-scan label. If any list item is selected it starts clearing and posts a timeout message
 * 3 seconds later; otherwise it shows a toast. In the agreement dialog the first click only
 * enables the dialog and relabels the button, and the second click fires the decline callback and
 * dismisses the dialog.
 */
package app.clear.task

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.ui.activity.TrashClearActivity

/**
 * Click listener shared by two screens.
 * kind == 0: holder is the TrashClearActivity, target its ActivityTrashClearBinding.
 * any other kind: holder is a TextView, target the AgreementDialog.
 */
class ClickHandler(
    private val kind: Int,
    private val holder: KeyEvent.Callback,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = target as ActivityTrashClearBinding
                val activity = holder as TrashClearActivity
                // The branch is chosen by the button's visible text, so changing that label
                // elsewhere changes which action runs.
                if (binding.actionButton.text == "停止扫描") {
                    activity.finish()
                } else if (activity.mList.any { it.selected }) {
                    activity.showClearingState()
                    // When handler is null nothing is posted; otherwise MSG_TIMEOUT is delivered
                    // after 3000 ms.
                    activity.handler?.sendMessageDelayed(
                        activity.handler!!.obtainMessage(activity.MSG_TIMEOUT), 3000L
                    )
                } else {
                    activity.showToast("请至少选中一项再进行垃圾清理")
                }
            }
            else -> {
                val dialog = target as AgreementDialog
                val btn = holder as TextView
                if (dialog.enabled) {
                    // The callback is cleared right after it is invoked, so it can fire at most
                    // once.
                    dialog.onDeclinedCallback?.invoke()
                    dialog.onDeclinedCallback = null
                    dialog.dismiss()
                } else {
                    // This first click flips enabled, so the next click takes the
                    // decline-and-dismiss path.
                    dialog.enabled = true
                    // activity is nullable; if it is null, the button text is set to null.
                    btn.text = dialog.activity?.getString(R.string.agreement_dialog_context8)
                }
            }
        }
    }
}
