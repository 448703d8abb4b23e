/*
 * Aliases common.ViewClickUtils and adds clickNoRepeat, which forwards to its click.
 */
package click

import android.view.View

typealias ViewClickUtils = common.ViewClickUtils

fun <R> View.clickNoRepeat(interval: Long, action: (View) -> R) = common.ViewClickUtils.click(this, interval, action)
