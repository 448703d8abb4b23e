package app.clear.task

import android.view.MotionEvent
import android.view.View
import app.ui.util.TaskRunnable
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 按压缩放触摸监听器。
 *
 * 在 **ACTION_DOWN** 时记录按下坐标到外部 Ref.FloatRef，
 * 在 **ACTION_UP** / **ACTION_CANCEL** 时比较抬起位置 vs 按下位置 ——
 * 只有滑动距离 ≤ touchSlop 时才执行缩放动画和点击（performClick）。
 *
 * 状态机：
 *   DOWN  — 保存 downX/downY
 *   MOVE  — no-op
 *   UP    — 计算 dx/dy，if (≤touchSlop) 缩放动画 → performClick
 *   CANCEL — 同 UP
 *   所有事件均返回 true（消费）
 */
class ScaleTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val touchSlop: Int,
    private val view: View,
    private val scale: Float,
) : View.OnTouchListener {

    /**
     * Returning true for every event keeps the default onTouchEvent from running. performClick
     * below is then the only click path.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
                return true                                // 消费 DOWN
            }
            MotionEvent.ACTION_MOVE -> return true         // 消费 MOVE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dx = abs(event.x - downX.element)
                val dy = abs(event.y - downY.element)
                // Example: with touchSlop 8, a move of 5 px across and 9 px down gives dy 9 > 8,
                // so there is no animation and no click.
                if (dx <= touchSlop && dy <= touchSlop) {
                    view.animate()
                        .scaleX(scale).scaleY(scale).setDuration(100L)
                        .withEndAction(TaskRunnable(3, view))
                        .start()
                    // The click fires at once, not after the 100 ms scale animation.
                    view.performClick()
                }
                return true
            }
        }
        return true  // 其他事件消费
    }
}
