package permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.beltafen.PermissionHelper
import com.permissionx.guolindev.PermissionX
import config.AppContextHolder

/**
 * Permission checks and requests. A request is handed to PermissionX, or for usage and notification
 * access to the settings page that grants it; its outcome reaches the j4.f given to request, or
 * [callback] when the list form is used.
 */
class PermissionUtils(private val context: Context) {
    private val permissions = ArrayList<String>()
    var callback: KotPermissionCallback? = null

    fun addPermission(permission: String): PermissionUtils {
        permissions.add(permission)
        return this
    }

    fun addPermissions(list: List<String>): PermissionUtils {
        permissions.addAll(list)
        return this
    }

    fun request(list: List<String>) {
        addPermissions(list)
        request(object : j4.f {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) callback?.granted?.invoke(permissions)
            }
        })
    }

    fun request(result: j4.f) {
        val activity = context as FragmentActivity
        settingsPages[permissions.singleOrNull()]?.let { return openSettings(activity, it, result) }
        PermissionX.init(activity).permissions(permissions).request { _, granted, denied ->
            // Posted, so that a callback set right after request() is there for the answer.
            Handler(Looper.getMainLooper()).post {
                if (granted.isNotEmpty()) result.onGranted(granted, denied.isEmpty())
                if (denied.isNotEmpty()) {
                    result.onDenied(denied, denied.any { !activity.shouldShowRequestPermissionRationale(it) })
                }
            }
        }
    }

    /** Opens the settings page [action]; on return the access then held answers [result]. */
    private fun openSettings(activity: FragmentActivity, action: String, result: j4.f) {
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(action, ActivityResultContracts.StartActivityForResult()) {
            launcher.unregister()
            if (isGranted(activity, permissions[0])) result.onGranted(permissions, true) else result.onDenied(permissions, false)
        }
        launcher.launch(Intent(action))
    }

    companion object {
        /** The accesses that only their settings page grants. */
        private val settingsPages = mapOf(
            Manifest.permission.PACKAGE_USAGE_STATS to Settings.ACTION_USAGE_ACCESS_SETTINGS,
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE to Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
        )

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean {
            if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            if (permission == Manifest.permission.PACKAGE_USAGE_STATS) return PermissionHelper.hasUsageAccess(context)
            if (permission == Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE) {
                return PermissionHelper.isNotificationAccessGranted(context)
            }
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)

        /** All-files access, for the application. */
        @JvmStatic
        fun hasPermission(): Boolean =
            isGranted(AppContextHolder.getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        /** The permission the app cannot start its scans without: all-files access. */
        @JvmStatic
        fun hasPermissions(): Boolean = hasPermission()

        /** Every permission the permission-settings page lists. */
        @JvmStatic
        fun hasAllPermissions(): Boolean =
            hasPermissions() && isGranted(AppContextHolder.getContext(), Manifest.permission.READ_PHONE_STATE)

        /** The startup permission check runs while the permissions are missing. */
        @JvmStatic
        fun isCheckEnabled(): Boolean = !hasPermissions()
    }
}
