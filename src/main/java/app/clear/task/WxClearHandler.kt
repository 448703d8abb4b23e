/*
 * Drives a depth-clear activity's scan from Handler message codes. Code 0 starts a scan when the
 * needed storage access is held and requests it otherwise, and in every case shows and runs the
 * scanning animation. Code -120 adds each FileMsg size to a running byte count. Codes -121 and
 * -113 show a message and reset to the unscanned state. Code -122 totals the collected items,
 * shows the total and posts a ClearEvent. Returning false leaves each message for the Handler's
 * own handleMessage as well.
 */
package app.clear.task

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import app.bean.FileMsg
import app.dialog.createPermissionTipsDialog
import app.event.ClearEvent
import app.beltafen.CleanScanner
import app.beltafen.FileDeleter
import org.greenrobot.eventbus.EventBus
import com.jallenia.clear.ui.activity.WXClearDepthActivity

class WxClearHandler(val activity: WXClearDepthActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        val act = activity
        when (message.what) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    // Scanning needs a persisted grant on WeChat's data folder; ask for it otherwise
                    val granted = act.contentResolver.persistedUriPermissions.any { permission ->
                        permission.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"
                    }
                    if (granted) {
                        // The job is stored on the activity. Progress arrives through uiHandler
                        // and results through WXClearDepthResultHandler.
                        act.scanJob = CleanScanner.scan(1, act, act.cacheKeys, act.uiHandler, WXClearDepthResultHandler(act))
                    } else {
                        act.storagePermissionLauncher.launch(act.packageName)
                    }
                } else {
                    val tipsDialog = createPermissionTipsDialog(act, null, null)
                    FileDeleter.requestPermission(act, arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), WxPermissionCallback(tipsDialog, act))
                }
                // Show the scanning animation and resume or start it
                if (act.binding.lottieView.visibility != View.VISIBLE) {
                    act.binding.lottieView.visibility = View.VISIBLE
                }
                // resumeAnimation continues a paused run, while playAnimation starts the animation
                // from the beginning.
                if (act.binding.lottieView.isAnimating) {
                    act.binding.lottieView.resumeAnimation()
                } else {
                    act.binding.lottieView.playAnimation()
                }
            }
            -120 -> {
                val msg = message.obj
                if (msg is FileMsg) {
                    act.scannedBytes += msg.size
                    // A zero-size message adds nothing and skips the redraw. For example, sizes
                    // 200 and then 300 show 200 and then 500.
                    if (msg.size > 0) {
                        act.showTotalSize(act.scannedBytes)
                    }
                }
            }
            -121 -> {
                act.showToast(message.obj as String)
                act.showTotalSize(0)
                act.hideScanAnimation()
                act.showUnscannedState()
            }
            -122 -> {
                // Sums the size of every clearItems value. For example, entries of 1000 and 2500
                // give 3500, which is both displayed and sent with ClearEvent code 2.
                var total = 0L
                for (entry in act.clearItems) {
                    total += entry.value.size
                }
                act.showTotalSize(total)
                act.hideScanAnimation()
                EventBus.getDefault().post(ClearEvent(2, total))
            }
            -113 -> {
                act.showToast(message.obj as String)
                act.showTotalSize(0)
                act.hideScanAnimation()
                act.showUnscannedState()
            }
        }
        return false
    }
}
