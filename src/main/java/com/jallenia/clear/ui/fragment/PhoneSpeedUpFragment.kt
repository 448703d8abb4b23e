package com.jallenia.clear.ui.fragment

import android.app.ActivityManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.beltafen.ResultDialogHelper
import com.ralterix.android.tools.loan.LoanClickListener
import event.ClearEvent2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import util.FileSizeFormatter

/** Home page 1: speed-up. Its button frees the memory of the apps in the background. */
class PhoneSpeedUpFragment : PhoneCardFragment(
    "手机加速", "手机运行缓慢", "一键加速", 2, 10001, "加速已完成", listOf("释放运行内存", "提升手机速度")
) {
    private val actionListener by lazy { LoanClickListener(this, 5) }

    /** The running release, whose figures the result page reports. */
    var releaseJob: Job? = null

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

    /** After the speed-up dialog: once the release has run, the result page with its figures; the speed-up is done. */
    class SpeedUpFinishCallback(
        private val fragment: PhoneSpeedUpFragment,
        private val memoryRef: Ref.LongRef,
        private val countRef: Ref.IntRef
    ) : () -> Unit {
        override fun invoke() {
            fragment.lifecycleScope.launch {
                fragment.releaseJob?.join()
                ResultDialogHelper.showResult(
                    fragment.requireContext(), "手机加速", "清理内存" + FileSizeFormatter.format(2, memoryRef.element),
                    "已停止${countRef.element}个后台应用", "lottie_depth_clear_finish.json", "手机加速"
                )
                EventBus.getDefault().post(ClearEvent2(1))
            }
        }
    }
}
