/*
 * A ViewClickUtils alias plus debounceClick, an extension that delegates to its click method.
 */
package app.util

import android.view.View

typealias ViewClickUtils = common.ViewClickUtils

fun <R> View.debounceClick(workInterval: Long, action: (View) -> R) =
    common.ViewClickUtils.click(this, workInterval, action)
