/*
 * Callback that ends a permission prompt and, on success, stores the launched clear job in the
 * activity's clearJob.
 */
package app.clear.task

import android.app.Dialog
import app.beltafen.ClearTaskLauncher
import app.ui.util.ToastHelper
import com.jallenia.clear.ui.activity.MFQQClearActivity

/** 权限弹窗回调：授权成功（1）时开始清理，否则提示失败。 */
internal class PermissionDialogCallback(
    private val dialog: Dialog?,
    private val activity: MFQQClearActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // A null dialog is skipped; the result is still handled.
        dialog?.dismiss()
        if (index == 1) {
            // Clear type 2 runs with the activity's cache keys and handler, and the copy handler
            // receives the result.
            activity.clearJob = ClearTaskLauncher.launch(2, activity, activity.cacheKeys, activity.handler, MFQQClearResultHandlerCopy(activity))
        } else {
            ToastHelper.show("获取权限失败！无法清理")
        }
    }
}
