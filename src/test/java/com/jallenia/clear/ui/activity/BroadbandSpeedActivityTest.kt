/*
 * Follows the broadband speed page's timed animation by advancing the main looper clock. The ball
 * is hidden at first, visible by 600 ms and animating by 800 ms. The finish view appears by 6000
 * ms, and the back button then finishes the page.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cssg.greenclean.R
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
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadbandSpeedActivityTest {

    @Test
    fun theBallAppearsSpinsAndTheFinishShowsAfterSixSeconds() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Nothing in the app starts it: Android starts it by its intent
        val screen = Robolectric.buildActivity(
            BroadbandSpeedActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BroadbandSpeedActivity::class.java)
        ).setup().get()
        val ball = screen.findViewById<View>(R.id.ball_animation_hut)
        val finish = screen.findViewById<View>(R.id.net_speed_finish_hut)
        // Checked before any idling, so nothing the page posted has run yet.
        assertEquals(View.INVISIBLE, ball.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, ball.visibility)
        // At 600 ms the ball is shown but has no animation attached yet; the next 200 ms step
        // brackets when the animation starts.
        assertNull(ball.animation)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNotNull(ball.animation)
        assertEquals(View.GONE, finish.visibility)
        // The extra 5200 ms brings the total to 6000 ms (600 + 200 + 5200), when the finish view
        // must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200))
        assertEquals(View.VISIBLE, finish.visibility)

        screen.findViewById<View>(R.id.must_back_iv).performClick()
        assertTrue(screen.isFinishing)
    }
}
