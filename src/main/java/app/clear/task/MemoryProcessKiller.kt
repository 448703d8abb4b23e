/*
 * Kills background processes for each package in the shared APP_KEY list. It records memory usage
 * from ChannelProvider into startX before the kills and into startY after them.
 */
package app.clear.task

import android.app.ActivityManager
import app.beltafen.ChannelProvider
import app.beltafen.ObservableManager
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity

internal class MemoryProcessKiller(private val activity: StartFlowFunc1Activity, private val manager: ActivityManager) {
    suspend fun run(): Boolean {
        activity.startX = ChannelProvider.getMemoryUsage().toFloat()
        for (bean in ObservableManager.getInstance().getFileList("APP_KEY")) {
            // The system kills only processes it allows; this needs the kill-background-processes
            // permission.
            manager.killBackgroundProcesses(bean.packageName)
        }
        activity.startY = ChannelProvider.getMemoryUsage().toFloat()
        // Returns true regardless of how many kills took effect.
        return true
    }
}
