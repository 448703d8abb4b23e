package app.clear.task

import android.app.Dialog
import app.clear.toast.ToastHelper
import app.beltafen.ClearTaskLauncher
import app.beltafen.NewTestSpeed
import com.jallenia.clear.ui.activity.QQClearActivity
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean

class ResultDispatchLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // target and payload change meaning with kind, and a mismatched type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val authResult = arg as Int
                (target as Dialog?)?.dismiss()
                // Only result 1 starts the scan. The job is kept on the activity.
                if (authResult == 1) {
                    val act = payload as QQClearActivity
                    act.scanJob = ClearTaskLauncher.launch(2, act, act.cacheKeyMap, act.clearTarget, QQClearTaskCallback(act))
                } else ToastHelper.show("获取权限失败！无法清理")
            }
            else -> {
                val delay = arg as Long
                val test = target as NewTestSpeed
                // The result is created lazily so the delay always has somewhere to go.
                if (test.result == null) test.result = NetWorkTestSpeedBean()
                test.result?.netDelay = delay
                // While a test runs, code 8 reports the delay and stage 3 follows. Otherwise the
                // result goes out once with code 9.
                if (test.testing) {
                    test.result?.let { (payload as (NetWorkTestSpeedBean, Int) -> Unit).invoke(it, 8) }
                    test.runStage(3, payload as (NetWorkTestSpeedBean, Int) -> Unit)
                } else {
                    test.testing = false
                    test.result?.let { (payload as (NetWorkTestSpeedBean, Int) -> Unit).invoke(it, 9) }
                }
            }
        }
    }
}
