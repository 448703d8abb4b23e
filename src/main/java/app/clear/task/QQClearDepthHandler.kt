/*
 * Handles the messages that drive the deep-clean screen. Message 0 starts the animation and then
 * either requests access or starts the scan. The negative codes report progress, completion or
 * failure back to the activity. Progress (-110) adds file sizes into lastTotalSize. Completion
 * (-112) sums the sizes held in items and posts a ClearEvent. Both failure codes (-111, -113) show
 * the message, reset the size to zero and mark the items not found. Every branch returns false.
 */
package app.clear.task

import android.os.Build
import android.os.Handler
import android.os.Message
import app.beltafen.ClearTaskLauncher
import app.beltafen.FileDeleter
import app.dialog.createPermissionTipsDialog
import app.event.ClearEvent
import com.jallenia.clear.bean.FileMsg
import com.jallenia.clear.databinding.ActivityQqclearDepthBinding
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import org.greenrobot.eventbus.EventBus

class QQClearDepthHandler(val activity: QQClearDepthActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val initialState = QQClearDepthActivity.INITIAL_STATE
        when (msg.what) {
            0 -> {
                // Visibility 0 is View.VISIBLE; the animation is resumed if it is already running
                // and started otherwise.
                if ((activity.getBinding() as ActivityQqclearDepthBinding).lottieView.visibility != 0) {
                    (activity.getBinding() as ActivityQqclearDepthBinding).lottieView.visibility = 0
                }
                if ((activity.getBinding() as ActivityQqclearDepthBinding).lottieView.isAnimating) {
                    (activity.getBinding() as ActivityQqclearDepthBinding).lottieView.resumeAnimation()
                } else {
                    (activity.getBinding() as ActivityQqclearDepthBinding).lottieView.playAnimation()
                }

                // Below API 30, the permission request goes through FileDeleter with a tips dialog
                // handed to the result handler, and this branch returns without starting a scan
                // itself.
                if (Build.VERSION.SDK_INT < 30) {
                    val dialog = createPermissionTipsDialog(activity, null, null)
                    FileDeleter.requestPermissions(
                        activity,
                        arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE"),
                        DepthPermissionResultHandler(dialog, activity)
                    )
                    return false
                }

                // 已授权访问 QQ 数据目录时直接开始扫描，否则先申请目录授权
                for (permission in activity.contentResolver.persistedUriPermissions) {
                    if (permission.uri.toString() != "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq") {
                        continue
                    }

                    activity.scanJob = ClearTaskLauncher.start(
                        1,
                        activity,
                        activity.cacheKeys,
                        activity.handler,
                        QQClearDepthResultHandler(activity)
                    )
                    return false
                }

                // This is reached only when no persisted permission matched, so directory access
                // is requested with the package name as input.
                activity.storagePermissionLauncher.launch(activity.packageName)
            }
            -113 -> {
                val message = msg.obj as String
                activity.showToast(message)
                activity.showTotalSize(0L)
                activity.stopLoadingAnimation()
                activity.markItemsNotFound()
            }
            -112 -> {
                // Sums the size of every value in items; entries of 100 and 250 give 350, which is
                // shown and then posted with type 1.
                var size = 0L
                val items = activity.items
                var totalSize = size
                var iterator = items.entries.iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next().value
                    totalSize += value.size
                }

                activity.showTotalSize(totalSize)
                activity.stopLoadingAnimation()
                EventBus.getDefault().post(ClearEvent(1, totalSize))
            }
            -111 -> {
                val message = msg.obj as String
                activity.showToast(message)
                activity.showTotalSize(0L)
                activity.stopLoadingAnimation()
                activity.markItemsNotFound()
            }
            -110 -> {
                val fileMsg = msg.obj
                // Payloads that are not a FileMsg are ignored; zero-size messages still add to the
                // total but do not refresh the displayed size.
                if (fileMsg is FileMsg) {
                    activity.lastTotalSize += fileMsg.size
                    if (fileMsg.size > 0L) {
                        activity.showTotalSize(activity.lastTotalSize)
                    }
                }
            }
        }
        return false
    }
}
