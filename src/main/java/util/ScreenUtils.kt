/*
 * Reads the display width in pixels from the app-wide context, either as a static call or as a
 * property.
 */
package util

import com.jallenia.clear.App

object ScreenUtils {
    /** The display width in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = App.globalContext.resources.displayMetrics.widthPixels

    /**
     * The getter's JVM name is screenWidth because the default name, getScreenWidth, would clash
     * with the function above.
     */
    @get:JvmName("screenWidth")
    val screenWidth: Int
        get() = getScreenWidth()
}
