package com.ralterix.android.tools.common

import android.view.View
import common.ViewClickUtils

fun <R> View.clickDelay(interval: Long = 1000L, action: (View) -> R) = ViewClickUtils.click(this, interval, action)
