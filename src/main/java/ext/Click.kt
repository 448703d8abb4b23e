/*
 * The View.click extension passes its arguments to ViewClickUtils.click, so clicks are throttled.
 */
package ext

import android.view.View
import common.ViewClickUtils

fun <R> View.click(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)
