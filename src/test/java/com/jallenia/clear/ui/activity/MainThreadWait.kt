package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cssg.greenclean.R
import com.jallenia.clear.dialog.AnimationViewDialog
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main thread until the condition holds, for screens whose work also runs on the IO threads in real time. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/**
 * Idles the main looper for [time]. A main thread held in a loop sees no interrupt (nor JUnit's timeout), so after
 * [limitMs] of real time it is stopped and the test fails instead of hanging the suite.
 */
fun idleOrFail(time: Duration, limitMs: Long = 10_000) {
    val main = Thread.currentThread()
    val held = AtomicBoolean()
    val watchdog = thread { try { Thread.sleep(limitMs); held.set(true); @Suppress("DEPRECATION") main.stop() } catch (_: InterruptedException) {} }
    try { shadowOf(Looper.getMainLooper()).idleFor(time) } catch (_: ThreadDeath) {}
    watchdog.interrupt()
    assertFalse("the main thread was held for more than $limitMs ms", held.get())
}

/**
 * Taps the view as a user does: it lies whole in its window with a size, its text (if any) not cut, and the touch goes
 * through the window to its centre.
 */
fun View.tap() {
    val shown = Rect()
    assertTrue("$this is not whole on screen", isShown && width > 0 && height > 0 && getGlobalVisibleRect(shown) &&
        shown.width() == width && shown.height() == height)
    if (this is TextView) assertTrue("$text is cut", layout.height <= height - totalPaddingTop - totalPaddingBottom)
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The animation that the result page, opened by [intent], plays for the scan that opened it, once loaded. */
fun resultAnimation(intent: Intent): LottieAnimationView? {
    val page = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
    fun animation() = page.supportFragmentManager.fragments.filterIsInstance<AnimationViewDialog>().firstOrNull()?.view
        ?.findViewById<LottieAnimationView>(R.id.lottie_animation)
    waitUntil { animation()?.composition != null }
    return animation()
}

/** A location screen's bottom-bar button [id] once the guide is closed: tapped with nothing picked, it asks for a pick. */
fun Activity.barButton(id: Int): TextView {
    findViewById<View>(R.id.guide_layout).tap()
    return findViewById<TextView>(id).also {
        it.tap()
        assertEquals("请至少选中一项", ShadowToast.getTextOfLatestToast())
    }
}
