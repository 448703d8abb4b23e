/*
 * Throttles clicks on a view. Each call to click installs one listener that keeps its own time of
 * the last run, so separate calls never share a throttle. All other members of the object, and the
 * View extensions at the end, pass their arguments to click unchanged. A new call on the same view
 * replaces its earlier listener and resets its timing.
 */
package common

import android.os.SystemClock
import android.view.View

/**
 * Throttled clicks: the action runs on a click, and a click that comes within the interval
 * (milliseconds) of the last run is dropped. The helper is imported under several packages and
 * member names; those point here.
 */
object ViewClickUtils {
    @JvmStatic
    fun <R> click(view: View, interval: Long, action: (View) -> R) {
        // The closure keeps this variable, so it lives as long as the listener. Null means nothing
        // has run yet, so the first click always runs.
        var lastRun: Long? = null
        view.setOnClickListener {
            // elapsedRealtime is the time since boot, so changing the wall clock does not open or
            // close the window.
            val now = SystemClock.elapsedRealtime()
            val last = lastRun
            // With an interval of 500, a run at 1000 ms drops a click at 1400 but allows one at
            // 1500. Dropped clicks do not move lastRun, so the window is counted from the last
            // run. An interval of 0 or less lets every click through.
            if (last == null || now - last >= interval) {
                lastRun = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun <R> clickThrottle(view: View, interval: Long, action: (View) -> R) = click(view, interval, action)

    @JvmStatic
    fun <R> clickWithDelay(view: View, interval: Long, action: (View) -> R) = click(view, interval, action)

    @JvmStatic
    fun <R> setDebounceClick(view: View, interval: Long, action: (View) -> R) = click(view, interval, action)

    @JvmStatic
    fun <R> setOnDebouncedClick(view: View, interval: Long, action: (View) -> R) = click(view, interval, action)

    @JvmStatic
    fun <R> setOnThrottleClick(view: View, interval: Long, action: (View) -> R) = click(view, interval, action)

    @JvmStatic
    fun <R> setOnThrottledClickListener(view: View, interval: Long, action: (View) -> R) =
        click(view, interval, action)

    @JvmStatic
    fun <R> setThrottledClick(view: View, interval: Long, action: (View) -> R) = click(view, interval, action)
}

/**
 * The View extensions below are receiver-style spellings of the same click call.
 */
fun <R> View.clickNoRepeat(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)

fun <R> View.clickWithTrigger(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)

fun <R> View.onSingleClick(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)

fun <R> View.onThrottledClick(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)
