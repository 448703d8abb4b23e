/*
 * Tests MainDepthClearActivity: files placed in the scan cache under BIG_KEY and CLEAR_KEY are
 * listed once the scan label turns to 清理, deleted on the button press, and followed by a started
 * ResultActivity carrying the title 深度清理完成. A second test checks that back opens the dialog tagged
 * tag_clear and that its left button closes only the dialog. setUp and tearDown prepare and reset
 * the shadow media store around each test.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainDepthClearActivityTest {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    /** As the result page's 深度清理 row starts it. */
    private fun open() = Robolectric.buildActivity(MainDepthClearActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainDepthClearActivity::class.java)
            .putExtra("KEY_IS_RESULT", false).putExtra("KEY_IS_RESULT_REWARD_VIDEO", false)).setup().get()

    @Test
    fun theScannedJunkIsDeletedWhenTheScanIsDone() {
        val big = MediaDevice.file("Download/big.zip")
        val junk = MediaDevice.file("Android/data/x/cache/a.tmp")
        MediaDevice.scanned("BIG_KEY", big)
        MediaDevice.scanned("CLEAR_KEY", junk)
        val screen = open()
        // A label starting with 清理 marks the end of the scan; the assertion after it fails if
        // waitUntil gave up first.
        waitUntil { screen.findViewById<TextView>(R.id.tv_scanner).text.startsWith("清理") }
        assertTrue(screen.findViewById<TextView>(R.id.tv_scanner).text.startsWith("清理"))

        screen.findViewById<View>(R.id.btn_scanner).performClick()
        // Deletion happens off the main thread, so the files are polled for up to five seconds
        // before idling the looper for the posted follow-up.
        val deadline = System.currentTimeMillis() + 5000
        while ((big.exists() || junk.exists()) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(big.exists())
        assertFalse(junk.exists())
        // The result page follows, with what was cleaned
        val result = shadowOf(screen).nextStartedActivity
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", result.component!!.className)
        assertEquals("深度清理完成", result.getStringExtra("resultTitle"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backAsksBeforeLeavingAndTheLeftButtonStays() {
        // Only create and start run, without resume, to reach onBackPressed with the screen just
        // shown.
        val screen = Robolectric.buildActivity(MainDepthClearActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainDepthClearActivity::class.java)).create().start().get()
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back does not finish; it shows a dialog fragment under the tag tag_clear.
        val dialog = screen.supportFragmentManager.findFragmentByTag("tag_clear")!!
        dialog.requireView().findViewById<View>(R.id.dialog_but_qq_l).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(screen.isFinishing)
        // The left button removes the dialog while the activity stays open.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("tag_clear"))
    }
}
