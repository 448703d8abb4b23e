package com.ralterix.android.tools.common.ext

import android.content.res.Resources
import android.util.TypedValue

/** This many dp, in pixels of the screen. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many sp, in pixels of the screen at its font scale. */
fun Int.getSp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)
