/*
 * Turns a ValueAnimator's play time into a wheel angle. Each update maps elapsed milliseconds to a
 * count of turns, stores it in activity.currentRotation and applies it as turns × 360 degrees. The
 * run covers three 3.5 s phases: ease in, linear rise, then ease out.
 */
package app.clear.task

import android.animation.ValueAnimator
import com.jallenia.clear.ui.activity.LuckyWheelActivity

class LuckyWheelAnimatorListener(private val activity: LuckyWheelActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rotationSpeed = when (val playTime = animation.currentPlayTime) {
            in 0L..3500L -> {
                val x = playTime.toFloat() / 3500
                (6f * x * Math.sin(x * Math.PI / 2)).toFloat()
            }
            in 3501L..7000L -> {
                (playTime - 3500f) / 3500 * 7f + 6f
            }
            in 7001L..10500L -> {
                val remaining = (10500 - playTime).toFloat()
                // This equals cos(remaining/3500 × π/2), which goes from about 0 at 7001 ms to 1
                // at 10500 ms, so the turns move from about 13 to 18 + stopOffset.
                val sin = Math.sin(remaining / 3500f * Math.PI / 2 + Math.PI / 2)
                ((5 + activity.stopOffset - remaining / 1000f) * sin + 13f).toFloat()
            }
            else -> -1f
        }
        // A value of 0 on the first frame and −1 after 10500 ms both leave the wheel where it is.
        if (rotationSpeed > 0.0f) {
            activity.currentRotation = rotationSpeed
            activity.binding().wheel.setRotation(activity.currentRotation * 360)
        }
    }
}
