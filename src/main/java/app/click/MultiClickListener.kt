package app.click

import android.app.Dialog
import android.view.View
import android.widget.EditText
import app.util.ToastHelper
import com.cssg.greenclean.R

/**
 * Kind 0 submits the suggestion dialog: empty text only shows a toast and keeps it open; otherwise
 * it thanks the user, dismisses the dialog and runs the callback.
 */
class MultiClickListener(
    private val kind: Int,
    private val target: Any,
    private val callback: () -> Unit,
    private val contentView: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as Dialog
                if (contentView.findViewById<EditText>(R.id.et).text.toString().isEmpty()) {
                    ToastHelper.show("\u8fd8\u6ca1\u6709\u586b\u5199\u54e6")
                } else {
                    ToastHelper.show("\u611f\u8c22\u60a8\u7684\u53cd\u9988")
                    dialog.dismiss()
                    callback()
                }
            }
        }
    }
}
