/*
 * Handles the WeChat deep clean's permission result. It closes the dialog, then either starts scan
 * type 2 and keeps its job on the activity, or shows a failure toast.
 */
package app.clear.task

import android.app.Dialog
import app.beltafen.CleanScanner
import app.toast.ToastHelper
import com.jallenia.clear.ui.activity.WXClearDepthActivity

/** WeChat deep clean's all-files request result (below Android 11): 1 starts the scan. */
class WxPermissionCallback(private val dialog: Dialog?, private val activity: WXClearDepthActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        dialog?.dismiss()
        // Any value other than 1 is treated as a refusal.
        if (result == 1) {
            activity.scanJob = CleanScanner.startScan(
                2, activity, activity.cacheKeys, activity.uiHandler, WXClearDepthResultHandlerCopy(activity)
            )
        } else {
            ToastHelper.show("获取权限失败！无法清理")
        }
    }
}
