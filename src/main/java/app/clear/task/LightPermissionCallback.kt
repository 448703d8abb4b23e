/*
 * Permission callback for LightActivity. The onGranted lambda runs only when every requested
 * permission was granted, and a denial opens the app's system settings page only when further
 * prompts are blocked.
 */
package app.clear.task

import app.util.AppSettingsIntent
import com.jallenia.clear.ui.activity.LightActivity

class LightPermissionCallback(
    private val onGranted: () -> Unit,
    private val aty: LightActivity
) : j4.f {
    override fun onGranted(
        permissions: List<String>,
        allGranted: Boolean
    ) {
        if (allGranted) {
            // This no-argument call invokes the constructor lambda, not the override.
            onGranted()
        }
    }
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            aty.startActivity(AppSettingsIntent.create(aty.packageName, false))
        }
    }

}
