/*
 * Routes clicks on this view to action through ViewClickUtils.click, passing 1000L.
 */
package com.ralterix.android.tools.common

import android.view.View
import common.ViewClickUtils

fun <R> View.clickDelay(action: (View) -> R) = ViewClickUtils.click(this, 1000L, action)
