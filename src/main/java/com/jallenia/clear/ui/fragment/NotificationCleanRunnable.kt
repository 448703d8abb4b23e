package com.jallenia.clear.ui.fragment

import android.provider.Settings
import android.view.LayoutInflater
import app.beltafen.PermissionHelper
import app.clear.task.ClearTaskAction
import app.dialog.TipDialogRunnable
import com.cssg.greenclean.R

/**
 * The shrinker's merged Runnable (kind 5): SlimmingDownFragment's notification clean. With
 * notification access and the app among the enabled listeners it shows the scan dialog; otherwise
 * the permission tips dialog, whose callback shows it.
 */
class NotificationCleanRunnable(@JvmField val a: Int, @JvmField val b: Any) : Runnable {
    override fun run() {
        val fragment = b as SlimmingDownFragment
        val activity = fragment.requireActivity()
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_request_useage_permission_dialog, null)
        if (PermissionHelper.isNotificationAccessGranted(activity)) {
            val listeners = Settings.Secure.getString(activity.contentResolver, "enabled_notification_listeners")
            if (listeners?.contains(activity.packageName) == true) {
                fragment.showNotificationDialog()
            } else if (!activity.isFinishing) {
                activity.runOnUiThread(TipDialogRunnable(activity, true, "通知权限", view, null, ClearTaskAction(2, fragment)))
            }
        } else if (!activity.isFinishing) {
            activity.runOnUiThread(TipDialogRunnable(activity, true, "通知权限", view, null, ClearTaskAction(2, fragment)))
        }
    }
}
