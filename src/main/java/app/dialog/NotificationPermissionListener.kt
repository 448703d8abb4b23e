/*
 * Click handler that requests the notification-listener binding permission with
 * NotificationListenerCallback, opens the system notification settings, then dismisses the popup.
 */
package app.dialog

import android.Manifest
import android.content.Context
import android.view.View
import app.beltafen.PermissionHelper
import permission.PermissionUtils
import popup.PopupDialog

class NotificationPermissionListener (
    private val context: Context,
    private val dialog: PopupDialog,
    private val onGranted: () -> Unit,
    private val onDenied: (() -> Unit)?
) : View.OnClickListener{
    override fun onClick(v: View?) {
        PermissionUtils(context).apply {
            addPermission(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)

            request(NotificationListenerCallback(onGranted, onDenied))
        }
        // Settings are opened on every click, whatever the request outcome.
        PermissionHelper.openNotificationSettings(context)
        dialog.dismiss()
    }
}
