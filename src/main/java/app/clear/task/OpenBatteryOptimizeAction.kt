/*
 * Callback that starts the battery-optimization app list from the user settings activity with an
 * explicit intent.
 */
package app.clear.task

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity

/** 打开电池优化应用列表 */
class OpenBatteryOptimizeAction(private val activity: UserSettingsActivity) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, BatteryOptimizeAppListActivity::class.java))
    }
}
