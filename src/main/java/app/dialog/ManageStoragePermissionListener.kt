/*
 * On click, this may create a permission tips dialog, requests storage permissions chosen by
 * platform version, and hands the outcome to PermissionCallback before dismissing the popup. The
 * shared Ref lets the caller and PermissionCallback see the same tips dialog that this listener
 * may store.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import config.SettingsStore
import kotlin.jvm.internal.Ref
import permission.PermissionCollections
import permission.PermissionUtils
import popup.PopupDialog

class ManageStoragePermissionListener(
    private val context: Context,
    private val showPermissionTipsDialog: Ref.ObjectRef<Dialog?>,
    private val dialog: PopupDialog,
    private val onResult: () -> Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tips dialog is created only while the stored denial count is below 2, so after two
        // recorded denials the ref is left unchanged. context must be an Activity here.
        if ((SettingsStore.read("permissionDeniedTimes", 0) as Int) < 2) {
            showPermissionTipsDialog.element =
                createPermissionTipsDialog(context as Activity, null, null)
        }

        // On Q and later, ACCESS_MEDIA_LOCATION is requested along with MANAGE_EXTERNAL_STORAGE;
        // older versions ask only for the latter.
        val permissionUtils = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtils(context).apply {
                addPermissions(
                    PermissionCollections.toList(
                        arrayOf(
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.ACCESS_MEDIA_LOCATION"
                        )
                    )
                )
            }
        } else {
            PermissionUtils(context).apply {
                addPermission("android.permission.MANAGE_EXTERNAL_STORAGE")
            }
        }
        permissionUtils.request(
            PermissionCallback(
                context,
                showPermissionTipsDialog,
                dialog,
                onResult = onResult
            )
        )
        dialog.dismiss()
    }
}
