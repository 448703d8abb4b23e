/*
 * Click handler that only dismisses the dialog it was given.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DialogCloseListener(
    private val dialog: Dialog,
) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
