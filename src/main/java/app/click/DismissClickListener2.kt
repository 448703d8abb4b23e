/*
 * Click listener that closes a dialog and runs an optional callback, with kind deciding which of
 * the two happens first.
 */
package app.click

import android.app.Dialog
import android.view.View
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity

class DismissClickListener2(
    private val kind: Int,
    private val dialog: Dialog,
    private val callback: (() -> Unit)?
) : View.OnClickListener {

    // Runs the lock-screen callback first, then closes the dialog.
    constructor(onLockScreen: ImageViewPreviewActivity.OnLockScreenCallback, dialog: Dialog) : this(1, dialog, onLockScreen)

    override fun onClick(view: View) {
        // Only kind 1 runs the callback before dismissing. Kind 0 and any other value dismiss
        // first, so the callback runs after the dialog is already closed.
        when (kind) {
            0 -> {
                dialog.dismiss()
                callback?.invoke()
            }
            1 -> {
                callback?.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                callback?.invoke()
            }
        }
    }
}
