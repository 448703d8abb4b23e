/*
 * Handles a tap on ResultActivity by first ignoring taps that come too quickly after the previous
 * one. If usage-stats access is allowed, it starts AppUninstallActivity. Otherwise it shows a tip
 * dialog asking for that access. The last-tap time is kept in ClickTimer, not in this object.
 */
package app.clear.task

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.ResultActivity
import app.dialog.TipDialogRunnable
import action.DialogActionListener
import util.ClickTimer

class UsagePermissionCheck(private val activity: ResultActivity) : () -> Unit {
    private val flag: Boolean = false

    override fun invoke() {
        // Clicks within 1 second of the previous one are ignored
        val currentTime = System.currentTimeMillis()
        val isFastClick = currentTime - ClickTimer.lastClickTime < 1000L
        // The time is stored even for ignored taps, so with taps at 0, 600 and 1300 ms only the
        // first runs, because each later tap is under 1000 ms after the one before it.
        ClickTimer.lastClickTime = currentTime
        if (isFastClick) {
            return
        }
        if (!isAppUsageStatEnabled(App.globalContext)) {
            val successRun = SettingsJumpAction(activity)
            val confirmClick = DialogActionListener(2, activity)
            val view: View = LayoutInflater.from(activity).inflate(R.layout.fragment_request_useage_permission_dialog, null)
            // Skipped while the activity is finishing, so no dialog is posted to a closing window.
            if (!activity.isFinishing) {
                activity.runOnUiThread(TipDialogRunnable(activity, false, "使用情况", view, confirmClick, successRun))
            }
        } else {
            activity.startTargetActivity(AppUninstallActivity::class.java, flag)
        }
    }

    private fun isAppUsageStatEnabled(context: Context): Boolean {
        var granted = false
        val appOpsManager = (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).checkOpNoThrow(
            "android:get_usage_stats", Process.myUid(), context.packageName
        )
        // Only mode 0, AppOpsManager.MODE_ALLOWED, counts as granted; every other mode, including
        // MODE_DEFAULT, reads as not granted.
        if (appOpsManager == 0) {
            granted = true
        }
        return granted
    }
}
