/*
 * Click handler that requests WRITE_SETTINGS through PermissionUtils, with WriteSettingsCallback
 * taking the grant and denial callbacks, then dismisses the popup dialog that hosted the button.
 */
package app.dialog

import android.content.Context
import android.view.View
import permission.PermissionUtils
import popup.PopupDialog

class WriteSettingsPermissionListener (
    private val context: Context,
    private val dialog: PopupDialog,
    private val onGranted: () -> Unit,
    private val onDenied: (() -> Unit)?
) : View.OnClickListener{
    override fun onClick(v: View?) {
        PermissionUtils(context).apply {
            addPermission("android.permission.WRITE_SETTINGS")
            request(WriteSettingsCallback(context, onGranted, onDenied))
        }
        dialog.dismiss()
    }
}
