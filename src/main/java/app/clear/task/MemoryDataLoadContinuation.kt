/*
 * Kills the background processes of every package stored under the "APP_KEY" list. It stores a
 * value from ChannelProvider.channel() on the activity before and after the loop, then returns
 * true.
 */
package app.clear.task

import android.app.ActivityManager
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import app.beltafen.ChannelProvider
import app.beltafen.ObservableManager
import kotlinx.coroutines.CoroutineScope

class MemoryDataLoadContinuation(
    val activity: StartFlowFunc2Activity,
    val manager: ActivityManager
) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        activity.startX = ChannelProvider.channel().toFloat()

        val listData = ObservableManager.instance.listData("APP_KEY")
        for (item in listData) {
            // Each entry is cast to FileBean, and its package name is what gets passed to
            // killBackgroundProcesses.
            val key = (item as FileBean).packageName
            manager.killBackgroundProcesses(key)
        }

        activity.startY = ChannelProvider.channel().toFloat()
        return true
    }
}
