/*
 * Click handler that requests the delete-cache-files permission through PermissionUtils, hands the
 * outcome to DeleteCacheCallback, then dismisses the popup.
 */
package app.dialog

import android.Manifest
import android.content.Context
import android.view.View
import permission.PermissionUtils
import popup.PopupDialog

class DeleteCachePermissionListener (
    private val context: Context,
    private val dialog: PopupDialog,
    private val onGranted: () -> Unit,
    private val onDenied: (() -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionUtils(context).apply {
            addPermission(Manifest.permission.DELETE_CACHE_FILES)
            request(DeleteCacheCallback(context, onGranted, onDenied))
        }
        // Dismissal runs after the request call on every click, whether or not the permission is
        // granted.
        dialog.dismiss()
    }
}
