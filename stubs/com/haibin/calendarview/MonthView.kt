// Stand-in for CalendarView's MonthView (com.haibin:calendarview, not on Maven Central), with the
// members a month view subclass uses: it shows the current month as a grid of seven columns and
// six weeks (days of the months before and after fill the first and last week), today selected,
// and paints each cell through the subclass's onDrawSelected and onDrawText.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

abstract class MonthView(context: Context) : View(context) {
    protected var mCurMonthTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** The text's baseline below a cell's top, for text centred in the cell. */
    protected var mTextBaseLine = 0f
    protected var mItemWidth = 0
    protected var mItemHeight = 0

    private val today = java.util.Calendar.getInstance()

    /** Paints the selected cell's background; true when its text is to be drawn as selected. */
    protected abstract fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int)

    protected abstract fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun onDraw(canvas: Canvas) {
        mItemWidth = width / 7
        mItemHeight = height / 6
        val metrics = mCurMonthTextPaint.fontMetrics
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f
        val cell = today.clone() as java.util.Calendar
        cell.set(java.util.Calendar.DAY_OF_MONTH, 1)
        cell.add(java.util.Calendar.DAY_OF_MONTH, 1 - cell.get(java.util.Calendar.DAY_OF_WEEK))
        for (index in 0 until 42) {
            val day = Calendar(
                cell.get(java.util.Calendar.YEAR),
                cell.get(java.util.Calendar.MONTH) + 1,
                cell.get(java.util.Calendar.DAY_OF_MONTH)
            )
            day.isCurrentMonth = cell.get(java.util.Calendar.MONTH) == today.get(java.util.Calendar.MONTH)
            val x = index % 7 * mItemWidth
            val y = index / 7 * mItemHeight
            val selected = day.isCurrentMonth && day.day == today.get(java.util.Calendar.DAY_OF_MONTH)
            onDrawText(canvas, day, x, y, false, selected && onDrawSelected(canvas, day, x, y, false))
            cell.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
    }
}
