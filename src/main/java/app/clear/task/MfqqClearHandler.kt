/*
 * Drives an activity's scan-and-clear screen from Handler message codes. Code 0 starts a clear job
 * when the storage access it needs is held and requests that access otherwise. Codes 110 and -110
 * update the shown total, with -110 adding each FileMsg size to a running sum. Codes -111 and -113
 * show a message and reset the views, and -112 marks clearing finished once. handleMessage always
 * returns false, so the Handler still passes each message to its own handleMessage.
 */
package app.clear.task

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Message
import app.bean.FileMsg
import app.dialog.createPermissionTipsDialog
import app.beltafen.ClearTaskLauncher
import app.beltafen.FileDeleter
import com.jallenia.clear.ui.activity.MFQQClearActivity

class MfqqClearHandler(val activity: MFQQClearActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        val act = activity
        when (message.what) {
            0 -> {
                // On API 30 and above the code checks for a persisted tree grant on the data
                // folder. Below that it requests the manage-storage permission with a tips dialog.
                if (Build.VERSION.SDK_INT >= 30) {
                    // Scanning needs a persisted grant on QQ's data folder; ask for it otherwise
                    val granted = act.contentResolver.persistedUriPermissions.any { up ->
                        up.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"
                    }
                    if (granted) {
                        // The returned job is kept on the activity. Progress comes back through
                        // act.handler and results through MFQQClearResultHandler.
                        act.clearJob = ClearTaskLauncher.start(1, act, act.cacheKeys, act.handler, MFQQClearResultHandler(act))
                    } else {
                        act.storagePermissionLauncher.launch(act.packageName)
                    }
                } else {
                    val tipsDialog = createPermissionTipsDialog(act, null, null)
                    FileDeleter.requestPermission(
                        act,
                        arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                        PermissionDialogCallback(tipsDialog, act)
                    )
                }
            }
            110 -> {
                val total = message.obj
                // Ignored unless obj is a Long.
                if (total is Long) {
                    act.showTotalSize(total)
                }
            }
            -111 -> {
                act.showToast(message.obj as String)
                act.showFinishState()
                act.refreshSummary()
                act.resetItemViews()
            }
            -112 -> {
                // clearing acts as a one-shot guard: a second -112 changes nothing, and once it is
                // set, -110 progress messages are dropped.
                if (!act.clearing) {
                    act.clearing = true
                    act.showFinishState()
                    act.refreshSummary()
                }
            }
            -110 -> {
                if (!act.clearing) {
                    val msg = message.obj
                    if (msg is FileMsg) {
                        // startTime serves as the byte accumulator here. For example, sizes 100
                        // and then 0 leave it at 100, and only the first message refreshes the
                        // display.
                        act.startTime += msg.size
                        if (msg.size > 0) {
                            act.showTotalSize(act.startTime)
                        }
                    }
                }
            }
            -113 -> {
                act.showToast(message.obj as String)
                act.showFinishState()
                act.refreshSummary()
                act.resetItemViews()
            }
        }
        return false
    }
}
