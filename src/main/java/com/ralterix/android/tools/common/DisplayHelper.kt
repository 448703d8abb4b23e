/*
 * Returns the screen width in pixels from the context's current display metrics.
 */
package com.ralterix.android.tools.common

import android.content.Context

object DisplayHelper {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
