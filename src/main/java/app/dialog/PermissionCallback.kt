package app.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.beltafen.ObservableManager
import app.util.SettingsStore
import app.widget.PopupDialog
import kotlin.jvm.internal.Ref

class PermissionCallback(
    private val context: Context,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val dialog: PopupDialog,
    private val onResult: (() -> Any?)?
) : j4.f {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            val permissionDeniedTimes = SettingsStore.get("permissionDeniedTimes", 0) as Int
            // The count is read before this denial is added, so the third and later permanent
            // denials start the app-details settings screen without dismissing dialog. The cast
            // requires an AppCompatActivity.
            if (permissionDeniedTimes >= 2) {
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + (context as AppCompatActivity).packageName)))
            } else {
                dialog.dismiss()
            }
        } else {
            dialog.dismiss()
        }
        // The count grows on every denial and is kept separate from locationPermissionDeniedTimes.
        val permissionDeniedTimes = SettingsStore.get("permissionDeniedTimes", 0) as Int
        SettingsStore.put("permissionDeniedTimes", permissionDeniedTimes + 1)

        dialogRef.element?.dismiss()
    }

    override fun onGranted(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            // The observable starts before onResult, and only when doNotAskAgain is true.
            ObservableManager.instance.getInstance().startObservable(context)
            onResult?.invoke()
        }
        dialogRef.element?.dismiss()
    }
}
