/*
 * Tests LuckyWheelActivity's spin button through raw touch events. start sets the screen up from
 * its intent, and touch dispatches a MotionEvent at height 10 with the given x. A press shrinks
 * the button, a release on it restores the scale and starts a spin, and a release far off starts
 * none. The spin test sets a fixed choreographer frame delay and runs the looper clock until the
 * wheel stops, then checks that the result label matches the sector under the final rotation.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyWheelActivityTest {
    /**
     * Eight sectors of 45 degrees; 竞走 appears both first and ninth so an angle just under 360 maps
     * to the same sport as one just over 0.
     */
    private val sports = listOf("竞走", "散步", "羽毛球", "瑜伽", "爬楼梯", "骑行", "跳绳", "慢跑", "竞走")

    // As OpenLuckyWheelAction starts it from the tool tab
    private fun start(): LuckyWheelActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        return Robolectric.buildActivity(
            LuckyWheelActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LuckyWheelActivity::class.java)
        ).setup().get()
    }

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same moment; the event goes straight to the view,
        // skipping the window.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
    }

    @Test
    fun aTapSpinsTheWheelAndNamesTheSportItStopsAt() {
        val screen = start()
        val point = screen.findViewById<View>(R.id.btn_wheel_point)
        touch(point, MotionEvent.ACTION_DOWN, 10f)
        // Pressing scales the button to 0.9, and releasing restores it to 1.
        assertEquals(0.9f, point.scaleX)
        touch(point, MotionEvent.ACTION_UP, 10f)
        assertEquals(1f, point.scaleX)
        assertTrue(screen.spinning)

        // A 100 ms frame delay makes each animation frame advance the clock in fixed steps, and 11
        // seconds is enough for the spin to end.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11000))
        assertFalse(screen.spinning)
        // The wheel turned 18 turns plus the random offset, and the label names the sector it rests on
        val angle = screen.findViewById<View>(R.id.wheel).rotation % 360f
        // Sectors are centred on multiples of 45 degrees: an angle of 100 gives (100 + 22.5) / 45
        // = 2.72, index 2, 羽毛球; an angle of 350 gives 8.27, index 8, 竞走 again.
        assertEquals(sports[((angle + 22.5f) / 45f).toInt()], screen.findViewById<TextView>(R.id.tv_result).text.toString())
        // currentRotation is compared in turns: 18 full turns add 18, plus stopOffset, within 0.1.
        assertEquals(18f + screen.stopOffset, screen.currentRotation, 0.1f)
    }

    @Test
    fun aDragOffTheButtonStartsNoSpin() {
        val screen = start()
        val point = screen.findViewById<View>(R.id.btn_wheel_point)
        touch(point, MotionEvent.ACTION_DOWN, 10f)
        // The release lands at x = 200, away from the press at x = 10, so the scale is restored
        // but no spin starts.
        touch(point, MotionEvent.ACTION_UP, 200f)
        assertEquals(1f, point.scaleX)
        assertFalse(screen.spinning)
    }
}
