/*
 * Wraps one of three actions as a no-argument function, picked by kind, with target cast when
 * invoked.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity

/** 按 kind 分派：0 弹出结果页通知框，1 执行回调，其余关闭插屏广告页。 */
class ActivityActionLambda(
    private val kind: Int,
    private val target: Any
) : Function0<Unit> {
    override fun invoke() {
        // A target of the wrong type for its kind throws ClassCastException only at invoke time.
        when (kind) {
            0 -> (target as ResultActivity).showNotificationDialog()
            1 -> (target as Function0<*>).invoke()
            else -> (target as LocalInsertAdActivity).finish()
        }
    }
}
