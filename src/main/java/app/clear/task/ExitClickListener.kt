package app.clear.task

import android.app.Dialog
import android.view.View

/** Closes the dialog it is given. */
class ExitClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
