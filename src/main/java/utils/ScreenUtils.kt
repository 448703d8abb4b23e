/*
 * Gives code in package utils the app-wide context through ScreenUtils.ContextHolder.getContext().
 */
package utils

import android.content.Context
import com.jallenia.clear.App

object ScreenUtils {
    object ContextHolder {
        fun getContext(): Context = App.globalContext
    }
}
