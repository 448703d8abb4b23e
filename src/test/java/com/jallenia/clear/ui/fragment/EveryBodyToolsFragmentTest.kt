/*
 * Checks under Robolectric that each of four tiles on the everybody-tools tab starts its own
 * cleaner activity. The fragment is added to a bare AppCompatActivity and the main looper is
 * drained. Each tile is then clicked in turn, and the next started intent is read from the host's
 * shadow.
 */
package com.jallenia.clear.ui.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.RootScanActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EveryBodyToolsFragmentTest {

    @Test
    fun eachTileOpensItsCleaner() {
        // No screen in the app hosts the tab: shown in a plain activity, the host's part
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views are under
        // android.R.id.content before the lookups below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, EveryBodyToolsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        for ((tile, screen) in listOf(
            R.id.tv_image_clear to MainImageClearActivity::class.java,
            R.id.tv_root_scan to RootScanActivity::class.java,
            R.id.tv_video_clear to MainVideoClearActivity::class.java,
            R.id.tv_wx_clear to WXClearActivity::class.java
        )) {
            host.findViewById<View>(tile).performClick()
            // nextStartedActivity pops the queue, so each round sees only the intent its own click
            // queued; a tile that started nothing gives null and fails on component.
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }
}
