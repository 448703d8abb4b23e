package app.click

import android.app.Dialog
import android.view.View

/** Closes the feedback dialog, then runs the caller's callback. */
class CloseClickListener(
    private val dialog: Dialog,
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        callback()
    }
}
