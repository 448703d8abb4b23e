/*
 * Converts dp to whole pixels by screen density, rounded to the nearest pixel.
 */
package util

import android.content.Context
import kotlin.math.roundToInt

object CloseableUtils {
    /**
     * A null context fails here with a NullPointerException.
     */
    fun dpToPx(dp: Int, context: Context?): Int = (dp * context!!.resources.displayMetrics.density).roundToInt()

    fun dpToPixels(dp: Int, context: Context): Int = dpToPx(dp, context)

    fun dp2px(dp: Int, context: Context?): Int = dpToPx(dp, context)
}
