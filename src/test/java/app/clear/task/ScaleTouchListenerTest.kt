/*
 * Checks ScaleTouchListener on a bare view by dispatching one down and one up event. It then reads
 * the click count and the view's scaleX after 300 ms of main-looper time. A lift 4 px from the
 * press counts as a tap and clicks. A lift 20 px away, beyond the 8 passed as the slop, neither
 * clicks nor leaves the view scaled.
 */
package app.clear.task

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ScaleTouchListenerTest {
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = View(host).also { host.setContentView(it) }
    private var clicks = 0

    private fun press(upX: Float) {
        view.setOnClickListener { clicks++ }
        // Each press gets fresh FloatRefs. 8 is the distance the tests measure against: 14 − 10 =
        // 4 stays within it, 30 − 10 = 20 does not.
        view.setOnTouchListener(ScaleTouchListener(Ref.FloatRef(), Ref.FloatRef(), 8, view, 0.8f))
        val now = SystemClock.uptimeMillis()
        // Both events carry the same timestamp, so the outcome depends only on the distance
        // between press and lift.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, upX, 10f, 0))
    }

    @Test
    fun aTapClicksAndTheViewEndsAtItsNormalScale() {
        press(14f)
        assertEquals(1, clicks)
        // Advancing 300 ms lets any scale animation started by the press finish before scaleX is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1f, view.scaleX, 0.01f)
    }

    @Test
    fun aSlideBeyondTheTouchSlopNeitherClicksNorScales() {
        press(30f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, clicks)
        assertEquals(1f, view.scaleX, 0.01f)
    }
}
