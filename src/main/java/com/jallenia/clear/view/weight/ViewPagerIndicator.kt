/*
 * Draws pageCount dots, one per page, each centred in a slot two dots wide; the current page's dot
 * is green and the others grey. Setting pageCount re-measures the view, and setting currentPage
 * redraws it.
 */
package com.jallenia.clear.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, one per page of a pager; the current page's dot is filled. */
class ViewPagerIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * 6 dp converted to pixels; this is both the dot's diameter and the view's height.
     */
    private val dot = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var pageCount = 0
        set(value) {
            field = value
            requestLayout()
        }
    var isAutoPlay = false
    var currentPage = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs: three pages with a 6 px dot give a 36 × 6 px view.
        setMeasuredDimension((pageCount * dot * 2).toInt(), dot.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (page in 0 until pageCount) {
            paint.color = if (page == currentPage) Color.parseColor("#1DB954") else Color.parseColor("#CCCCCC")
            // Page i is centred at dot × (2i + 1) with radius dot / 2, leaving a gap of one dot
            // between neighbouring dots.
            canvas.drawCircle(dot * (2 * page + 1), dot / 2, dot / 2, paint)
        }
    }
}
