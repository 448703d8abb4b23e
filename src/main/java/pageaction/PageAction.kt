package pageaction

import android.app.Activity
import com.umeng.analytics.MobclickAgent
import config.AppConfig

/** Reports the notification-clean click, as the other notification-clean entries do, before it opens. */
fun runPageAction(activity: Activity) {
    MobclickAgent.onEvent(activity, "notification_cleaning_click", AppConfig.eventLabel)
}
