/*
 * Handles the button on a location-permission guide: it may prepare a tips dialog, asks for fine
 * location, and closes the guide. The order matters: tipsRef is filled before the request, so
 * LocationPermissionCallback receives the same Ref and can reach the tips dialog when the result
 * arrives.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.dialog.LocationPermissionCallback
import app.dialog.createPermissionTipsDialog
import kotlin.jvm.internal.Ref
import permission.PermissionUtils
import prefs.SettingsStore

/**
 * [View.OnClickListener] 实现：权限引导按钮。
 */
class PermissionClickListener(val callback: Any,
                              val context: Any,
                              val view: KeyEvent.Callback,
                              val extra: Any,
                              val actionType: Int) : View.OnClickListener {
    /**
     * callback must be a Ref holding the tips dialog and context must be an Activity. view must be the Dialog to dismiss, and extra a Function0 passed to
     * LocationPermissionCallback.
     */
    override fun onClick(view: View) {
        val v = extra
        val dialog = this.view
        val ctx = context
        val obj = callback
        when (actionType) {
            else -> {
                val tipsRef = obj as Ref.ObjectRef<Dialog>
                val activity = ctx as Context
                val tipsDialog = dialog as Dialog

                // The stored denial count gates the tips dialog: with 0 or 1 denials it is
                // created, and from 2 onward tipsRef keeps whatever it already held.
                val times = SettingsStore.get("locationPermissionDeniedTimes", 0) as Int
                if (times < 2) {
                    tipsRef.element = createPermissionTipsDialog(
                        activity as android.app.Activity,
                        "位置信息权限",
                        "检测WiFi信息权限"
                    )
                }

                val permissionUtils = PermissionUtils(activity)
                permissionUtils.addPermission("android.permission.ACCESS_FINE_LOCATION")
                // The caller's Function0 travels inside the callback together with the Ref, the
                // activity and the guide dialog.
                permissionUtils.request(LocationPermissionCallback(v as Function0<Unit>, tipsRef, activity, tipsDialog))
                // The guide is dismissed right after the request is issued, not when the result
                // comes back, although it is still handed to the callback.
                tipsDialog.dismiss()
            }
        }
    }
}
