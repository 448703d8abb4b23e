package app.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.util.SettingsStore
import kotlin.jvm.internal.Ref

class LocationPermissionCallback(
    private val onGrantedAction: (() -> Unit)?,
    private val dialogRef: Ref.ObjectRef<Dialog>,
    private val context: Context,
    private val dialog: Dialog
) : j4.f {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            val locationPermissionDeniedTimes = SettingsStore.get("locationPermissionDeniedTimes", 0) as Int
            // The counter is read before this denial is added, so the app-details settings screen
            // starts only on a permanent denial with at least two earlier denials recorded. In that
            // branch the dialog is not dismissed. context must be an AppCompatActivity, otherwise
            // the cast throws.
            if (locationPermissionDeniedTimes >= 2) {
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + (context as AppCompatActivity).packageName)))
            } else {
                dialog.dismiss()
            }
        } else {
            dialog.dismiss()
        }
        // Every denial increments the stored count, whether it is permanent or not.
        val locationPermissionDeniedTimes = SettingsStore.get("locationPermissionDeniedTimes", 0) as Int
        SettingsStore.put("locationPermissionDeniedTimes", locationPermissionDeniedTimes + 1)

        dialogRef.element?.dismiss()
    }

    override fun onGranted(permissions: List<String>, doNotAskAgain: Boolean) {
        // onGrantedAction runs only when doNotAskAgain is true. Otherwise only dialogRef's dialog
        // closes.
        if (doNotAskAgain) {
            onGrantedAction?.invoke()
        }
        dialogRef.element?.dismiss()
    }
}
