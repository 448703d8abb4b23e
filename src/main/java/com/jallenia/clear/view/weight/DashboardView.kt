/*
 * Draws a gauge as a light-grey 270° arc starting at 135°, with a green arc drawn over it. The
 * green arc sweeps 270° × percent / 100. setPercent clamps the value and redraws.
 */
package com.jallenia.clear.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The speed gauge: a 270° track whose arc fills to [percent]. */
class DashboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var percent = 0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 24f
    }
    private val oval = RectF()

    fun setPercent(value: Int) {
        // Clamping keeps the sweep within the track: 150 becomes 100 and -5 becomes 0.
        percent = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Inset by 24 px, the stroke width, so the thick stroke stays inside the view's bounds.
        oval.set(24f, 24f, width - 24f, height - 24f)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = Color.rgb(29, 185, 84)
        // 270f makes this float math, so percent 50 gives a 135° sweep and 33 gives 89.1°.
        canvas.drawArc(oval, 135f, 270f * percent / 100, false, paint)
    }
}
