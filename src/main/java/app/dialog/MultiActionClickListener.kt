/*
 * The click action depends on type. 0 dismisses a Dialog and runs an optional callback. 1 deletes
 * a FileItem's path through FileDeleter, using the DepthVideoAdapter's context. Any other value
 * drives an AgreementDialog.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.beltafen.FileDeleter
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.DepthVideoAdapter
import com.jallenia.clear.dialog.AgreementDialog
import model.FileItem

class MultiActionClickListener(
    private val type: Int,
    private val context: Any?,
    private val extra: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (context as Dialog).dismiss()
                (extra as (() -> Unit)?)?.invoke()
            }

            1 -> {
                FileDeleter.delete((extra as DepthVideoAdapter).context, (context as FileItem).path)
            }

            else -> {
                (context as AgreementDialog).let { dialog ->
                    if (dialog.enabled) {
                        dialog.onDeclinedCallback?.invoke()
                        // Nulled after the call, so a repeat click on this path will not invoke it
                        // again.
                        dialog.onDeclinedCallback = null
                        dialog.dismiss()
                    } else {
                        // The first click on a dialog that is not enabled only enables it and
                        // swaps the TextView's text; the next click declines.
                        dialog.enabled = true
                        (extra as TextView).text = dialog.activity?.getString(R.string.agreement_dialog_context8)
                    }
                }
            }
        }
    }
}
