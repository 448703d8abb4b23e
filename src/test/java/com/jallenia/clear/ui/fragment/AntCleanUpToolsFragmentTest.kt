/*
 * Tests the tools tab fragment hosted in a plain AppCompatActivity that is built anew for each
 * test. show() commits the fragment into the content view, and tap() clicks a tile and returns the
 * class of the activity it started, or null when none started. With location granted and usage
 * stats allowed, three tiles open their screens. With neither, the network and battery tiles show
 * a dialog instead, and memory release opens ResultActivity with an animation.
 */
package com.jallenia.clear.ui.fragment

import android.Manifest
import android.app.AppOpsManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.BatteryRankActivity
import com.jallenia.clear.ui.activity.NetWorkLibActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.resultAnimation
import com.ralterix.android.tools.device.DeviceDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class AntCleanUpToolsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    // No screen in the app hosts the tab: shown in a plain activity, the host's part
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show() {
        // commitNow attaches the fragment synchronously, and the idle then runs anything the
        // fragment posts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AntCleanUpToolsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(tile: Int): String? {
        host.findViewById<View>(tile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reading nextStartedActivity removes the intent, so each call sees only starts made since
        // the last call; null means the tap started nothing.
        return shadowOf(host).nextStartedActivity?.component?.className
    }

    @Test
    fun theTilesOpenDeviceDetailsNetworkCheckAndBatteryRanking() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The usage-stats app op is set to allowed for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        show()
        assertEquals(DeviceDetailsActivity::class.java.name, tap(R.id.tv_device_info))
        assertEquals(NetWorkLibActivity::class.java.name, tap(R.id.tv_network))
        assertEquals(BatteryRankActivity::class.java.name, tap(R.id.tv_battery_rank))
    }

    @Test
    fun withoutLocationOrUsageAccessATipComesFirst() {
        // Location is not granted in this test, and usage stats is set to ignored.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        show()
        assertNull(tap(R.id.tv_network))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The first dialog is dismissed so that the next check sees the second tap's dialog as the
        // latest one.
        ShadowDialog.getLatestDialog().dismiss()
        assertNull(tap(R.id.tv_battery_rank))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun memoryReleaseEndsOnTheResultPageWithItsAnimation() {
        ShadowEnvironment.addExternalDir("sdcard")
        show()
        host.findViewById<View>(R.id.tv_memory_release).performClick()
        val page = shadowOf(host).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, page.component?.className)
        // The started intent must yield a non-null composition through resultAnimation.
        assertNotNull(resultAnimation(page)?.composition)
    }
}
