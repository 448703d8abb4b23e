/*
 * Drives the free-tools tab in a plain host with the usage-stats app op set first, so the tiles
 * meet a chosen access state. show sets the op and attaches the fragment; tap clicks a tile,
 * drains the looper and pops the next started intent, or null. With access, cooling and repair
 * land on ResultActivity with their title extra while the rank and uninstall tiles open their
 * screens. Without access, the rank tile starts nothing and a dialog shows.
 */
package com.jallenia.clear.ui.fragment

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.jallenia.clear.ui.activity.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FreeToolFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    // No screen in the app hosts the tab: shown in a plain activity, the host's part
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(usageMode: Int) {
        // The mode is set for the app's own uid and package before the fragment is attached, so
        // later checks read this value.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, usageMode)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FreeToolFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(tile: Int): Intent? {
        host.findViewById<View>(tile).performClick()
        // Idling before the read lets work the click posted to the main looper run and start its
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun coolingAndRepairEndOnTheirResultPagesAndTheOtherTilesOpenTheirScreens() {
        show(AppOpsManager.MODE_ALLOWED)
        // Each pair is a tile and the resultTitle extra its ResultActivity intent must carry.
        for ((tile, title) in listOf(R.id.tv_cooling to "电池降温", R.id.tv_battery_repair to "电池修复")) {
            val result = tap(tile)!!
            assertEquals(ResultActivity::class.java.name, result.component!!.className)
            assertEquals(title, result.getStringExtra("resultTitle"))
        }
        assertEquals(BatteryRankActivity::class.java.name, tap(R.id.tv_battery_rank)!!.component!!.className)
        assertEquals(AppUninstallActivity::class.java.name, tap(R.id.tv_app_uninstall)!!.component!!.className)
    }

    @Test
    fun withoutUsageAccessTheRankingAsksFirst() {
        show(AppOpsManager.MODE_IGNORED)
        // MODE_IGNORED leaves the start queue empty; getLatestDialog would be null if no dialog
        // had ever shown, so isShowing would then throw.
        assertNull(tap(R.id.tv_battery_rank))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
