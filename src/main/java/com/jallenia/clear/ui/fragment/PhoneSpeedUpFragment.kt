package com.jallenia.clear.ui.fragment

import android.app.ActivityManager
import android.view.View
import com.ralterix.android.tools.loan.LoanClickListener
import event.ClearEvent2
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Home page 1: speed-up. Its button frees the memory of the apps in the background. */
class PhoneSpeedUpFragment : PhoneCardFragment(
    "手机加速", "手机运行缓慢", "一键加速", 2, 10001, "加速已完成", listOf("释放运行内存", "提升手机速度")
) {
    private val actionListener by lazy { LoanClickListener(this, 5) }

    override fun onAction(view: View) = actionListener.onClick(view)

    /** Stops the background processes of the other apps; counts them and the memory they held. */
    class MemoryReleaseTask(
        private val memoryRef: Ref.LongRef,
        private val countRef: Ref.IntRef,
        private val manager: ActivityManager,
        continuation: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val before = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }.availMem
            for (process in manager.runningAppProcesses.orEmpty()) {
                if (process.pid == android.os.Process.myPid()) continue
                process.pkgList?.forEach { manager.killBackgroundProcesses(it) }
                countRef.element++
            }
            val after = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }.availMem
            memoryRef.element = (after - before).coerceAtLeast(0)
        }
    }

    /** After the speed-up dialog: the speed-up is done. */
    class SpeedUpFinishCallback(
        private val fragment: PhoneSpeedUpFragment,
        private val memoryRef: Ref.LongRef,
        private val countRef: Ref.IntRef
    ) : () -> Unit {
        override fun invoke() {
            EventBus.getDefault().post(ClearEvent2(1))
        }
    }
}
