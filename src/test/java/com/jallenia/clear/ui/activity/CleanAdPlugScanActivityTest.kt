/*
 * Tests the ad-plugin scan screen. The scan fills its counters until the clean button appears, and
 * cleaning finishes the screen and opens the result page with the count. Backing out mid-scan
 * opens nothing. The three counters are parsed from text ending in 个 and summed, and the result
 * page is built from the very intent the scan screen started.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class CleanAdPlugScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun sharedStorage() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
    }

    /**
     * Parses a counter such as "12个" into 12 by dropping the suffix; any other text makes toInt
     * throw and fails the test.
     */
    private fun number(screen: CleanAdPlugScanActivity, id: Int) =
        screen.findViewById<TextView>(id).text.toString().removeSuffix("个").toInt()

    @Test
    fun theScanCountsPlugsRowByRowAndCleaningReportsThemOnTheResultPage() {
        // As the home tab's ad-clean shortcut starts it (CleanAdPlugScanActivity.Launcher.start)
        val screen = Robolectric.buildActivity(CleanAdPlugScanActivity::class.java, Intent(app, CleanAdPlugScanActivity::class.java)).setup().get()
        val clean = screen.findViewById<View>(R.id.stv_clean_ad_plug)
        assertEquals(View.GONE, clean.visibility)

        // Blocks until the clean button is on screen, which marks the end of the scan here.
        waitUntil { clean.isShown }

        val found = number(screen, R.id.tv_plug_num) + number(screen, R.id.tv_dialog_num) + number(screen, R.id.tv_push_num)
        // At that point the progress bar reads 100, the cache size ends in MB, and the summary
        // text matches the digit pattern.
        assertEquals(100, screen.findViewById<android.widget.ProgressBar>(R.id.pb_ad_plug).progress)
        assertTrue(screen.findViewById<TextView>(R.id.tv_cache_num).text.endsWith("MB"))
        assertTrue(screen.findViewById<TextView>(R.id.tv_scan_result).text.matches(Regex("检查到\\d+个恶意广告插件")))

        clean.performClick()
        // Cleaning ends with the scan screen finishing; the intent it started is read after that.
        waitUntil { screen.isFinishing }

        val result = shadowOf(app).nextStartedActivity
        assertEquals(CleanAdPlugResultActivity::class.java.name, result.component!!.className)
        // The count passed on is the sum of the three counters capped at 37, e.g. 20 + 15 + 10 =
        // 45 gives 37.
        assertEquals(minOf(found, 37), result.getIntExtra("", 0))
        val page = Robolectric.buildActivity(CleanAdPlugResultActivity::class.java, result).setup().get()
        assertEquals("已清理${minOf(found, 37)}个广告插件", page.findViewById<TextView>(R.id.tv_clean_ad_count).text.toString())
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun leavingDuringTheScanOpensNoResult() {
        // Built without an intent. Backing out before the scan ends must finish the screen without
        // starting any activity.
        val screen = Robolectric.buildActivity(CleanAdPlugScanActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.iv_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
