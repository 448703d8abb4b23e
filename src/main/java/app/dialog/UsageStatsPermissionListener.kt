/*
 * Click handler that requests PACKAGE_USAGE_STATS through PermissionUtils, passing onGranted, the
 * isFromSettings flag, context and onDenied to UsageStatsCallback, then dismisses the popup.
 */
package app.dialog

import android.content.Context
import android.view.View
import permission.PermissionUtils
import popup.PopupDialog

class UsageStatsPermissionListener (
    private val context: Context,
    private val dialog: PopupDialog,
    private val onGranted: () -> Unit,
    private val isFromSettings: Boolean,
    private val onDenied: (() -> Unit)?,
) : View.OnClickListener{
    override fun onClick(v: View?) {
        PermissionUtils(context).apply {
            addPermission("android.permission.PACKAGE_USAGE_STATS")
            request(UsageStatsCallback(onGranted, isFromSettings, context, onDenied))
        }
        // Dismissal follows the request call on every click.
        dialog.dismiss()
    }

}
