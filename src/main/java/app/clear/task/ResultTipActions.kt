package app.clear.task

import android.view.View
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.ResultActivity

/** Usage access granted from the result page's tip: the uninstall page opens in its place. */
class AdLoadCallback(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() = activity.startTargetActivity(AppUninstallActivity::class.java, false)
}

/** The same step under the name UsagePermissionCheck uses. */
typealias SettingsJumpAction = AdLoadCallback

/** The result page's notification scan ends: the notification manager opens in its place. */
class NotificationCallback(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() = activity.startTargetActivity(NotificationManagerActivity::class.java, false)
}

/** All-files access granted from the APK row's tip: the APK cleaner opens in its place. */
class PermissionDeniedCallback(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() = activity.startTargetActivity(com.jallenia.clear.ui.activity.ApkCleanerActivity::class.java, false)
}

/** Kind 0: the result page's second back icon closes it. */
class BackClickAction(private val kind: Int, private val activity: ResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) activity.finish()
    }
}
