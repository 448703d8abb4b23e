/*
 * Tests that LocationPrivacyActivity, started with the intent extra "status" set to 1 on a device
 * with shared storage, shows its back button, finishes by itself once five seconds of main-looper
 * time pass, and finishes at once when back is clicked.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cssg.greenclean.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationPrivacyActivityTest {
    private fun start(): LocationPrivacyActivity {
        ShadowEnvironment.addExternalDir("sdcard") // a device with shared storage
        // Nothing in the app starts it: Android starts it by its intent
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationPrivacyActivity::class.java).putExtra("status", 1)
        return Robolectric.buildActivity(LocationPrivacyActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePageClosesItselfAfterFiveSeconds() {
        val screen = start()
        assertTrue(screen.findViewById<View>(R.id.iv_back).isShown)
        // At 4000 ms the page is still open; one more second brings the clock to 5000 ms and the
        // close runs, which pins the delay to between 4 and 5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backClosesThePageAtOnce() {
        val screen = start()
        // No looper idle follows the click, so the finish must happen synchronously inside the
        // click handler.
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
