package app.clean.handlers

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import common.MemoryUtil
import app.beltafen.ObservableManager
import kotlin.jvm.internal.Ref

// Kills the background processes of the listed apps and records the memory usage before and after
suspend fun speedClickJob(speedClickBeforeMemory: Ref.FloatRef,
                          speedClickAfterMemory: Ref.FloatRef,
                          fragment: ToolBoxKeyFragment) : Boolean{
    // Both readings go into the refs, because the return value is only a completion flag.
    speedClickBeforeMemory.element = MemoryUtil.getMemoryUsage().toFloat()
    for (bean: FileBean in ObservableManager.instance
        .getList("APP_KEY")) {
        fragment.activityManager.killBackgroundProcesses(bean.packageName)
    }
    speedClickAfterMemory.element = MemoryUtil.getMemoryUsage().toFloat()
    // Always true; it only marks the loop as finished.
    return true
}
