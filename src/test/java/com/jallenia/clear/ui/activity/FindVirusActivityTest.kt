/*
 * Runs the virus scan screen to its end under Robolectric and checks what it hands on. The test
 * polls the main looper until the screen finishes, then checks three things: the progress bar is
 * full, the screen has finished, and it started ResultActivity with the scan's completion title.
 */
package com.jallenia.clear.ui.activity

import android.os.Looper
import android.widget.ProgressBar
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class FindVirusActivityTest {

    @Test
    fun theScanRunsToTheEndAndOpensTheAntivirusResult() {
        // Gives the device a shared-storage directory before the screen is built.
        ShadowEnvironment.addExternalDir("sdcard")
        // As the home tab's func_2 starts it
        val screen = Robolectric.buildActivity(FindVirusActivity::class.java).setup().get()
        val progress = screen.findViewById<ProgressBar>(R.id.progress_bar)
        // The loop allows at most 800 rounds of idling and 10 ms real sleeps, which is about 8
        // seconds plus idle time. It stops early once the screen is finishing, so that the scan's
        // work off the main thread can post its progress.
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) break
            Thread.sleep(10)
        }

        assertEquals(100, progress.progress)
        assertTrue(screen.isFinishing)
        // The intent is read from the screen's shadow, and the class is compared by its fully
        // qualified name.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", next.component!!.className)
        assertEquals("杀毒完成", next.getStringExtra("resultTitle"))
    }
}
