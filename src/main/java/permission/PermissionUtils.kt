package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import config.AppContextHolder

/**
 * Permission checks and requests. A request is handed to PermissionX; its outcome reaches the
 * j4.f given to request, or [callback] when the list form is used.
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

    companion object {
        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean {
            if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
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
