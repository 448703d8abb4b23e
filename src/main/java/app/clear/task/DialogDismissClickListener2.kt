/*
 * Dismisses a dialog on click and then runs a follow-up chosen by kind. With kind 0 the listener
 * is cast to QQClearDialog and the target QQClearActivity is finished. With any other kind the
 * listener is cast to CommonDialog and the target is invoked as an optional callback.
 */
package app.clear.task

import android.view.View
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.QQClearActivity
import app.dialog.CommonDialog

class DialogDismissClickListener2(
    private val listener: View.OnCreateContextMenuListener,
    private val target: Any?,
    private val kind: Int,

    ) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> run { val dialog = (listener as QQClearDialog)
                      val activity = (target as QQClearActivity)
                      dialog.dismiss()
                      activity.finish() }
            else -> run { val dialog = (listener as CommonDialog)
                      dialog.dismiss()
                      // A null target skips the callback, and the dialog is always dismissed
                      // before the callback runs.
                      val onConfirm = (target as (() -> Unit)?)
                      onConfirm?.invoke() }
        }
    }

}
