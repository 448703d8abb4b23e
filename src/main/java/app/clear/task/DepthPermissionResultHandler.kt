/*
 * Reacts to a permission result for QQClearDepthActivity. The loading dialog is closed first in
 * either case. A result of exactly 1 starts the scan, and any other value only shows a failure
 * toast.
 */
package app.clear.task

import android.app.Dialog
import app.beltafen.ClearTaskLauncher
import app.toast.ToastHelper
import com.jallenia.clear.ui.activity.QQClearDepthActivity

class DepthPermissionResultHandler(
    private val loadingDialog:Dialog?,
    private val aty:QQClearDepthActivity
) : (Int) -> Unit {
     override fun invoke(p1: Int) {
            loadingDialog?.dismiss()
            if (p1 == 1) {
                aty.scanJob = ClearTaskLauncher.start(
                    2,
                    aty,
                    aty.cacheKeys,
                    aty.handler,
                    QQClearDepthResultHandler(aty)
                )
            } else {
                ToastHelper.show("获取权限失败！无法清理")
            }
    }
}
