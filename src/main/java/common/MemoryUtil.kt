package common

import android.app.ActivityManager
import android.content.Context
import com.jallenia.clear.App

/** How full the phone's memory is. */
object MemoryUtil {
    /** The share of RAM in use, in percent. */
    @JvmStatic
    fun getMemoryUsage(): Number {
        val info = ActivityManager.MemoryInfo()
        (App.globalContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return if (info.totalMem <= 0) 0f else (info.totalMem - info.availMem) * 100f / info.totalMem
    }
}
