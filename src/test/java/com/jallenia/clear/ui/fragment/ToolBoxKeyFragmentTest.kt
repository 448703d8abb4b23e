/*
 * Shows ToolBoxKeyFragment in a bare AppCompatActivity, taps its tiles and checks the screen each
 * tile starts. tap() clicks a tile and polls until the host records a started activity, then
 * returns that intent. The speed-up test seeds the shared file cache with one app and fakes the
 * memory info. It then checks that this app was sent to the background and reads the extras of the
 * result screen.
 */
package com.jallenia.clear.ui.fragment

import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.RootScanActivity
import com.jallenia.clear.ui.activity.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ToolBoxKeyFragmentTest {
    // No screen in the app hosts the tab: shown in a plain activity, the host's part
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show() {
        // commitNow attaches the fragment right away; the idle then runs whatever its creation
        // posted to the main looper.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolBoxKeyFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(tile: Int): Intent? {
        host.findViewById<View>(tile).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next on the same
        // poll; a second read would get null.
        waitUntil { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun speedUpStopsTheScannedAppsInTheBackgroundAndShowsTheResult() {
        // APP_KEY in the shared cache holds the apps the speed-up is expected to stop; here that
        // is one entry, com.example.notes.
        ObservableManager.getInstance().fileCache["APP_KEY"] =
            CopyOnWriteArrayList(listOf(FileBean().apply { packageName = "com.example.notes" }))
        // 1000 total and 400 available means 600 in use; the shadow keeps returning this same
        // info, so the figure read after the stop is also 600.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 1000; availMem = 400 }
        shadowOf(host.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        show()
        val result = tap(R.id.tv_speed_up)!!
        // The shadow ActivityManager records the package last passed to killBackgroundProcesses.
        assertEquals("com.example.notes", shadowOf(host.getSystemService(ActivityManager::class.java)).backgroundPackage)
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals("手机加速", result.getStringExtra("resultTitle"))
        // the memory in use is the same after: nothing was running
        assertEquals("您的手机后台很干净~", result.getStringExtra("resultTips"))
        assertEquals("优化完成", tap(R.id.tv_lag_optimize)!!.getStringExtra("resultTitle")) // DeferredAction 3, ClickActionRunner else
    }

    @Test
    fun theOtherKeysOpenTheirScans() {
        show()
        for ((tile, screen) in listOf(
            R.id.tv_album_clean to KeyAlbumCleanActivity::class.java,
            R.id.tv_empty_folder to KeyEmptyFolderScanActivity::class.java,
            R.id.tv_root_scan to RootScanActivity::class.java,
            R.id.tv_ad_plug to CleanAdPlugScanActivity::class.java
        )) {
            // Each tap consumes its own intent, so the tiles are checked one at a time in list
            // order.
            assertEquals(screen.name, tap(tile)!!.component!!.className)
        }
    }
}
