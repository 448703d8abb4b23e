package app.beltafen

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import permission.PermissionUtils

/** Special accesses the settings app grants: usage stats, notification access, all-files access. */
object PermissionHelper {
    fun hasUsageAccess(context: Context): Boolean =
        (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED

    fun isNotificationAccessGranted(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    fun openNotificationSettings(context: Context) {
        context.startActivity(
            Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun request(context: Context) {
        PermissionUtils(context).addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(object : j4.f {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {}
        })
    }
}
