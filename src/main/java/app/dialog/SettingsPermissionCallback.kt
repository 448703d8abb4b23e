package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.widget.PopupDialog

class SettingsPermissionCallback(
    private val dialog: PopupDialog,
    private val onGrantedAction: (() -> Unit)?,
    private val context: Context
) : j4.f {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            dialog.dismiss()
            // There is no counter here. Every permanent denial starts the m3.f.a activity, and
            // context must be an AppCompatActivity.
            context.startActivity(m3.f.a((context as AppCompatActivity).packageName, false))
        } else {
            dialog.dismiss()
        }
    }

    override fun onGranted(permissions: List<String>, doNotAskAgain: Boolean) {

        // When doNotAskAgain is false, dialog stays open.
        if (doNotAskAgain) {
            dialog.dismiss()
            onGrantedAction?.invoke()
        }
    }
}
