/*
 * A debounced click extension that passes the interval and action to ViewClickUtils.click.
 */
package app.settings

import android.view.View
import common.ViewClickUtils

fun <R> View.clickWithDebounce(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)
