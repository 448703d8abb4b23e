/*
 * Checks AppCheckerActivity's timed check-up. Seven seconds after setup the tip still shows the
 * in-progress text, one second later it shows the finished text, and the back arrow then finishes
 * the screen.
 */
package com.jallenia.clear.ui.activity

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppCheckerActivityTest {

    @Test
    fun theCheckUpRunsEightSecondsThenSaysItIsDoneAndBackCloses() {
        ShadowEnvironment.addExternalDir("sdcard") // a device with shared storage
        // No line starts it (MFToolsAppCheckerAction has no caller): Android starts it by its intent
        val screen = Robolectric.buildActivity(AppCheckerActivity::class.java).setup().get()
        val binding = screen.getBinding()

        // The clock moves only while the main looper is idled, so these two steps place the switch
        // between 7 and 8 seconds after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals("正在体检应用…", binding.tvTip.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("体检已完成", binding.tvTip.text.toString())

        binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
