/*
 * Reacts to permission results for a PopupDialog. Any denial dismisses the dialog, and a permanent
 * one also opens the app-details settings screen. A grant dismisses the dialog and runs
 * onGrantedAction only when doNotAskAgain is true. Otherwise it leaves the dialog open.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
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
            // There is no counter here. Every permanent denial starts the app-details settings
            // screen, and context must be an AppCompatActivity.
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + (context as AppCompatActivity).packageName)))
        } else {
            dialog.dismiss()
        }
    }

    override fun onGranted(permissions: List<String>, doNotAskAgain: Boolean) {

        if (doNotAskAgain) {
            dialog.dismiss()
            onGrantedAction?.invoke()
        }
    }
}
