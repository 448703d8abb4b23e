/*
 * Tests that the battery rank screen lists apps by foreground time, longest first. Installed apps
 * are seeded into the shared ObservableManager file cache under APP_KEY, and usage records are
 * added to the UsageStatsManager shadow. The test then polls, sleeping between main-looper idles,
 * until the screen's data list and adapter maximum have filled in. Only apps that are both in the
 * cache and used for more than zero time are expected as rows. The cache is cleared after each
 * test because the manager instance is shared.
 */
package com.jallenia.clear.ui.activity

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class BatteryRankActivityTest {

    @After
    fun tearDown() {
        ObservableManager.getInstance().fileCache.clear() // the manager outlives each test
    }

    /**
     * Builds a scanned-app entry with the same label in both appName and name.
     */
    private fun app(pkg: String, name: String) = FileBean().apply { packageName = pkg; appName = name; this.name = name }

    /**
     * Fakes one package's usage record. Its window starts 1 s before now and ends 10 minutes
     * after, and it was last used 10 ms ago. Visible time is given in minutes and stored in ms,
     * e.g. 90 becomes 5,400,000.
     */
    private fun usage(pkg: String, visibleMinutes: Long): UsageStats {
        val now = System.currentTimeMillis()
        return UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 1000)
            .setLastTimeStamp(now + 600_000).setLastTimeUsed(now - 10).build()
            .apply { mTotalTimeVisible = visibleMinutes * 60_000 }
    }

    @Test
    fun appsAreRankedByTheirUsageSinceBootLongestFirst() {
        ShadowEnvironment.addExternalDir("sdcard")
        // The installed apps as the scan lists them; one of them was not used, one used app is not listed
        ObservableManager.getInstance().fileCache["APP_KEY"] =
            CopyOnWriteArrayList(listOf(app("com.chat", "Chat"), app("com.maps", "Maps"), app("com.idle", "Idle")))
        val usageStats = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager::class.java))
        // Maps (90 min) and Chat (30 min) are the expected rows. com.other has usage but is not in
        // the cache, and com.idle is in the cache with zero time.
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_BEST, usage("com.chat", 30))
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_BEST, usage("com.maps", 90))
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_BEST, usage("com.other", 50))
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_BEST, usage("com.idle", 0))

        // Its starters (the missing tool tabs) are not in the app: Android starts it by its intent
        val screen = Robolectric.buildActivity(BatteryRankActivity::class.java).setup().get()
        var waited = 0
        // Polls at most 500 times at 20 ms, about 10 s, until at least two rows exist and the
        // adapter's maxValue is above 1.
        while ((screen.dataList.size < 2 || screen.mAdapter.maxValue <= 1L) && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs whatever the last polling pass posted.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out at a fixed 1080×2000 makes the RecyclerView create its child
        // views; without layout, childCount would be zero.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        assertEquals(2, rows.adapter!!.itemCount)
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_apk_name).text.toString() }
        assertEquals(listOf("Maps", "Chat"), names)
        // The maximum is the longest app's time: 90 × 60,000 = 5,400,000 ms, from Maps.
        assertEquals(90 * 60_000L, screen.mAdapter.maxValue)
    }
}
