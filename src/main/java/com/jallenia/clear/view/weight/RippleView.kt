/*
 * Draws two fading white rings behind its children. An infinite 1.5 s animator running from 0 to 1
 * invalidates on every update, and onDraw turns its value into each ring's radius and alpha.
 * isRunning, its alias isRippling and startRipple start or cancel the animator; detaching from the
 * window also cancels it.
 */
package com.jallenia.clear.view.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * The start-clean button's frame: while running it draws rings that grow from its centre and fade
 * out behind its child views.
 */
class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { invalidate() }
    }

    var isRunning: Boolean = false
        set(value) {
            field = value
            if (value) animator.start() else animator.cancel()
            invalidate()
        }

    /**
     * Delegates to isRunning, so setting it starts or cancels the animator too.
     */
    var isRippling: Boolean by this::isRunning

    init {
        // A FrameLayout skips onDraw by default; without this call no ring would be drawn.
        setWillNotDraw(false)
    }

    fun startRipple() {
        isRunning = true
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animator from invalidating this view once it has left the window.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // FrameLayout draws its children after onDraw, so the rings appear behind them.
        super.onDraw(canvas)
        if (!isRunning) return
        val progress = animator.animatedValue as Float
        // Half the diagonal, so a ring at p = 1 reaches the corners.
        val maxRadius = hypot(width / 2f, height / 2f)
        for (ring in 0..1) {
            // The second ring is offset by half a cycle: at progress 0.7 the rings sit at 0.7 and
            // 0.2 of maxRadius.
            val p = (progress + ring / 2f) % 1f
            // Alpha falls from 96 at the centre to 0 at full size; for example, p = 0.25 gives 72.
            paint.alpha = ((1 - p) * 96).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * p, paint)
        }
    }
}
