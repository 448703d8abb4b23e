/*
 * Listens to the wheel's spin animation. When the spin ends it clears the activity's spinning flag
 * and writes the label for the stopping angle into tvResult. The cancel, repeat and start
 * callbacks do nothing.
 */
package app.clear.task

import android.animation.Animator
import com.jallenia.clear.ui.activity.LuckyWheelActivity

class LuckyWheelAnimListener(
    private val activity: LuckyWheelActivity
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.spinning = false
        // currentRotation counts turns: its fractional part times 360 gives degrees, and eight
        // 45-degree sectors centred on 0, 45, 90 and so on pick the label. For example, 2.3 turns
        // gives 108 degrees, which is the third label. Shared boundaries go to the earlier branch.
        // Angles from 337.5 to 360, and negative angles, fall to the first label.
        val angle = activity.currentRotation % 1f * 360f
        activity.binding.tvResult.text = when {
            0f <= angle && angle <= 22.5f -> "竞走"
            22.5f <= angle && angle <= 67.5f -> "散步"
            67.5f <= angle && angle <= 112.5f -> "羽毛球"
            112.5f <= angle && angle <= 157.5f -> "瑜伽"
            157.5f <= angle && angle <= 202.5f -> "爬楼梯"
            202.5f <= angle && angle <= 247.5f -> "骑行"
            247.5f <= angle && angle <= 292.5f -> "跳绳"
            292.5f <= angle && angle <= 337.5f -> "慢跑"
            else -> "竞走"
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}
