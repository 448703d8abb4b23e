package app.beltafen

import android.app.ActivityManager
import android.content.Context
import config.AppConfig
import config.AppContextHolder

object ChannelProvider {
    fun getChannelId(): String = AppConfig.channel

    /** Memory in use on the device, in MB. */
    fun getMemoryUsage(): Long {
        val manager = AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return (info.totalMem - info.availMem) / (1024 * 1024)
    }

    fun channel(): Long = getMemoryUsage()
}
