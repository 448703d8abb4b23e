/*
 * Draws a ring and a radius line that rotates around it. While isScanning is true, each frame
 * advances the angle by 0.08 rad and schedules the next frame. animRunning, stopScan, abortAnim
 * and stop all act on that same flag.
 */
package com.jallenia.clear.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Radar-style scanning animation of the clean screens: a beam turns in a ring until the scan stops. */
class RadarScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1DB954")
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private var angle = 0.0

    var isScanning = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Delegates to isScanning, so writing it also triggers a redraw.
     */
    var animRunning by ::isScanning

    fun stopScan() {
        isScanning = false
    }

    fun abortAnim() = stopScan()

    fun stop() = stopScan()

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Pulled in by the stroke width so the ring stays inside the view.
        val radius = min(cx, cy) - paint.strokeWidth
        canvas.drawCircle(cx, cy, radius, paint)
        // The angle is in radians, with 0 pointing right; it turns clockwise because the canvas y
        // axis points down.
        canvas.drawLine(cx, cy, cx + radius * cos(angle).toFloat(), cy + radius * sin(angle).toFloat(), paint)
        if (isScanning) {
            // 2π / 0.08 ≈ 78.5, so one full turn takes about 78 frames.
            angle += 0.08
            // Requested only while scanning; after a stop, the setter's invalidate draws one last
            // frame that does not advance.
            postInvalidateOnAnimation()
        }
    }
}
