/*
 * Drives WXClearActivity from the messages its scan posts. It starts the scan or asks for storage
 * access first, adds the size of each found file to a running total on screen, and stops the
 * animation on an error or at the end. All state lives on the activity; this callback only reads
 * and updates it.
 */
package callback

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import app.beltafen.CleanScanner
import app.beltafen.FileDeleter
import app.bean.FileMsg
import app.clear.task.WxClearPermissionCallback
import app.clear.task.WxClearResultHandler
import app.dialog.createPermissionTipsDialog
import com.jallenia.clear.ui.activity.WXClearActivity

/**
 * WeChat quick clean's scan messages, by message.what: 0 starts the scan (or the grant it needs),
 * -120 is a file found, -121 an error text, -122 the end, 110 the bytes left while cleaning.
 */
class ScanHandlerCallback(private val activity: WXClearActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        val act = activity
        when (message.what) {
            0 -> {
                // On API 30 and above, the scan needs a persisted tree grant whose URI equals
                // CleanScanner.WX_TREE; without one, the launcher asks for it and no scan starts
                // yet.
                if (Build.VERSION.SDK_INT >= 30) {
                    val granted = act.contentResolver.persistedUriPermissions.any { it.uri.toString() == CleanScanner.WX_TREE }
                    if (granted) {
                        act.scanJob = CleanScanner.startScan(1, act, act.cacheKeyMap, act.handler, WxClearResultHandler(0, act))
                    } else {
                        act.storagePermissionLauncher.launch(act.packageName)
                    }
                } else {
                    // Below API 30, the tips dialog goes to the permission callback together with
                    // the request.
                    val tipsDialog = createPermissionTipsDialog(act, null, null)
                    FileDeleter.requestPermission(
                        act, arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), WxClearPermissionCallback(tipsDialog, act)
                    )
                }
                // The animation starts in every branch, even while access is still being asked
                // for.
                act.binding.lottieScan.visibility = View.VISIBLE
                act.binding.lottieScan.playAnimation()
            }
            -120 -> {
                val msg = message.obj
                // Found sizes are skipped while clearing, so then only message 110 updates the
                // display.
                if (msg is FileMsg && !act.isClearing) {
                    // scanStartTime serves as the running byte total: files of 100 and 250 bytes
                    // show 350.
                    act.scanStartTime += msg.size
                    act.updateSizeDisplay(act.scanStartTime)
                }
            }
            -121 -> {
                act.showToast(message.obj as String)
                act.stopScanAnimation()
                act.resetItemViews()
            }
            -122 -> {
                act.stopScanAnimation()
                act.refreshClearState()
            }
            110 -> {
                val left = message.obj
                if (left is Long) act.updateSizeDisplay(left)
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }
}
