/*
 * Builds the battery-rank list from UsageStatsManager usage summed per app since boot. It keeps
 * only packages found in the shared APP_KEY list that have nonzero time, and appends one
 * AppUsageItem per match to the activity's dataList. The list is then sorted by longest use first.
 * Finally, on the main thread, it gives the adapter the largest time seen so rows can be scaled
 * against it.
 */
package app.clear.task

import android.app.usage.UsageStatsManager
import android.os.Build
import android.os.SystemClock
import app.clear.model.AppUsageItem
import app.beltafen.ObservableManager
import app.beltafen.TimeFormatter
import com.jallenia.clear.ui.activity.BatteryRankActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BatteryRankLoader(private val activity: BatteryRankActivity) {
    suspend fun loadIntentData() {
        val observableList = ObservableManager.getInstance().getFileList("APP_KEY")
        val usageStatsManager = activity.getSystemService(UsageStatsManager::class.java) as UsageStatsManager
        // The start time is wall-clock time minus time since boot, which is the boot moment; an
        // empty result map adds no rows and leaves the max at 0.
        val queryAndAggregateUsageStats = usageStatsManager.queryAndAggregateUsageStats(System.currentTimeMillis() - SystemClock.elapsedRealtime(), System.currentTimeMillis())
        var maxSeekBarValue: Long = 0
        for (entry in queryAndAggregateUsageStats.entries) {
            // totalTimeVisible exists only from API 29; older devices use totalTimeInForeground,
            // and both branches otherwise do the same work.
            if (Build.VERSION.SDK_INT >= 29) {
                if (entry.value.totalTimeVisible > 0) {
                    for (bean in observableList) {
                        if (bean.packageName == entry.value.packageName) {
                            // Keeps the largest time among matched apps; usages of 5 and 12
                            // minutes leave 12 minutes.
                            maxSeekBarValue = maxSeekBarValue.coerceAtLeast(entry.value.totalTimeVisible)
                            val usageItem = AppUsageItem(
                                bean.packageName,
                                bean.appName,
                                bean.path,
                                "上次使用时间：" + TimeFormatter.formatTime(entry.value.lastTimeUsed),
                                TimeFormatter.formatDuration(entry.value.totalTimeVisible),
                                entry.value.totalTimeVisible
                            )
                            // Appends to whatever dataList already holds; each APP_KEY entry with
                            // a matching package name adds its own row.
                            activity.dataList.add(usageItem)
                        }
                    }
                }
            } else {
                if (entry.value.totalTimeInForeground > 0) {
                    for (bean in observableList) {
                        if (bean.packageName == entry.value.packageName) {
                            maxSeekBarValue = maxSeekBarValue.coerceAtLeast(entry.value.totalTimeInForeground)
                            val usageItem = AppUsageItem(
                                bean.packageName,
                                bean.appName,
                                bean.path,
                                "上次使用时间：" + TimeFormatter.formatTime(entry.value.lastTimeUsed),
                                TimeFormatter.formatDuration(entry.value.totalTimeInForeground),
                                entry.value.totalTimeInForeground
                            )
                            activity.dataList.add(usageItem)
                        }
                    }
                }
            }
        }
        if (activity.dataList.size > 1) {
            // The arguments are swapped in compareValues, which sorts descending by usageMillis;
            // 3, 9, 5 becomes 9, 5, 3.
            activity.dataList.sortWith { appUsageItem, appUsageItem2 ->
                compareValues(appUsageItem2.usageMillis, appUsageItem.usageMillis)
            }
        }

        // Only the adapter update moves to Main; the list is filled on whatever dispatcher the
        // caller uses.
        withContext(Dispatchers.Main) {
            activity.mAdapter.maxValue = maxSeekBarValue
            activity.mAdapter.notifyDataSetChanged()
        }
    }
}
