/*
 * Two View extensions, both of which pass the view, the interval and the action unchanged to
 * common.ViewClickUtils.click.
 */
package util

import android.view.View
import common.ViewClickUtils

fun <R> View.singleClick(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)

fun <R> View.reallyClick(interval: Long, action: (View) -> R) = ViewClickUtils.click(this, interval, action)
