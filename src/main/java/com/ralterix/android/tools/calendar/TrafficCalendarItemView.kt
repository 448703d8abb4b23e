/*
 * Draws each day cell of a month calendar as a background bitmap with the day number on top. Both
 * the bitmap and the text color are chosen by whether the day is selected, in the current month,
 * or in another month, checked in that order. The selection and scheme hooks draw nothing, so all
 * visible drawing happens in onDrawText.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.ralterix.android.tools.common.ext.getSp
import com.ralterix.android.tools.common.ext.toColor

internal class TrafficCalendarItemView(context: Context) : MonthView(context) {
    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Nothing is drawn for the selected state here; onDrawText shows selection with its own
        // bitmap and white text.
        return true
    }

    override fun onDrawScheme(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int
    ) {
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // A null canvas or calendar skips the cell entirely. The shared month text paint has its
        // size and color reset on every call, so a previous cell's color never carries over.
        if (canvas != null && calendar != null) {
            val text = calendar.day.toString()
            mCurMonthTextPaint.apply {
                textSize = 12.getSp()
                color =
                    if (isSelected) "#FFFFFF".toColor() else if (calendar.isCurrentMonth) "#333333".toColor() else "#86AFFF".toColor()

            }
            val baseX = x + mTextBaseLine
            val baseY = y + mTextBaseLine
            val bitmap =
                BitmapFactory.decodeResource(
                    context.resources, if (isSelected) {
                        R.drawable.bg_traffic_calendar_item_select
                    } else {
                        if (calendar.isCurrentMonth) { //是本月
                            R.drawable.bg_traffic_calendar_item_normal
                        } else {  //其他月
                            R.drawable.bg_traffic_calendar_item_other
                        }
                    }
                )
            // The bitmap is centered vertically, but its horizontal gap is divided by 2.33, which
            // places it left of center. For example, a cell 100 wide with a bitmap 30 wide gets an
            // offset of about 30 instead of 35. The bitmap is drawn before the text so the number
            // sits on top.
            canvas.drawBitmap(
                bitmap,
                x + (mItemWidth - bitmap.width) / 2.33f,
                y + (mItemHeight - bitmap.height) / 2f,
                Paint()
            )
            canvas.drawText(text, baseX.toFloat(), baseY.toFloat(), mCurMonthTextPaint)
        }
    }
}
