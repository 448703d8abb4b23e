package app.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.beltafen.ObservableManager
import app.util.SettingsStore
import app.widget.PopupDialog
import kotlin.jvm.internal.Ref

class PermissionCallback(
    private val context: Context,
    private val dialogRef: Ref.ObjectRef<Dialog>,
    private val dialog: PopupDialog,
    private val onGrantedAction: (() -> Unit)?
) : j4.f {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            val permissionDeniedTimes = SettingsStore.get("permissionDeniedTimes", 0) as Int
            // The count is read before this denial is added, so the third and later permanent
            // denials start the m3.f.a activity without dismissing dialog. The cast requires an
            // AppCompatActivity.
            if (permissionDeniedTimes >= 2) {
                context.startActivity(m3.f.a((context as AppCompatActivity).packageName, false))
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
            // The observable starts before onGrantedAction, and only when doNotAskAgain is true.
            ObservableManager.instance.getInstance().startObservable(context)
            onGrantedAction?.invoke()
        }
        dialogRef.element?.dismiss()
    }
}
