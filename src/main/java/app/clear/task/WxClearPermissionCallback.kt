/*
 * Handles an Int result. It first dismisses the optional dialog, then on result 1 starts a
 * CleanScanner scan for the activity and stores the returned job in scanJob. Any other value shows
 * a failure toast instead.
 */
package app.clear.task

import android.app.Dialog
import com.jallenia.clear.ui.activity.WXClearActivity
import app.beltafen.CleanScanner
import app.toast.ToastHelper

class WxClearPermissionCallback(
    private val dialog: Dialog?,
    private val activity: WXClearActivity
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        dialog?.dismiss()

        if (result == 1) {
            activity.scanJob = CleanScanner.startScan(2, activity, activity.cacheKeyMap, activity.handler, WxClearResultHandler(0, activity))
        } else {
            ToastHelper.show ("获取权限失败！无法清理")
        }
    }
}
