/*
 * Checks the access a SlimmingDownActivity needs before scanning. With usage access and this app's
 * package found among the enabled notification listeners, it opens the scan dialog. Otherwise it
 * inflates the permission-request layout and posts a ShowDialogTask to the UI thread.
 */
package androidx.room

import android.provider.Settings
import android.view.LayoutInflater
import app.beltafen.PermissionHelper
import app.clear.task.ConfirmDialogListener
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import dialog.ShowDialogTask
import handler.DialogActionListener

// 按类型分发执行的 Runnable
class i(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        when (a) {
            else -> {
                val activity = b as SlimmingDownActivity
                if (PermissionHelper.hasUsageAccess(activity)) {
                    val packageName = App.getContext().packageName
                    // The secure setting holds all enabled listener components in one string, so a
                    // substring match on the package name counts any listener of this app.
                    val string = Settings.Secure.getString(
                        App.getContext().contentResolver,
                        "enabled_notification_listeners"
                    )
                    var enabled = false
                    // A null setting leaves enabled false, which leads to the notification request
                    // dialog.
                    if (string != null) {
                        enabled = string.contains(packageName, false)
                    }
                    // 已开启通知监听权限
                    if (enabled) {
                        activity.showScanDialog()
                    } else {
                        // The two request branches differ only in the listener:
                        // DialogActionListener with 3 here for missing notification access,
                        // ConfirmDialogListener with 1 below for missing usage access.
                        val listener = DialogActionListener(3, activity)
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        // No dialog is posted while the activity is finishing.
                        if (!activity.isFinishing) {
                            activity.runOnUiThread(ShowDialogTask(activity, true, "通知权限", view, null, listener))
                        }
                    }
                } else {
                    val listener = ConfirmDialogListener(1, activity)
                    val view = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(ShowDialogTask(activity, true, "通知权限", view, null, listener))
                    }
                }
            }
        }
    }
}
