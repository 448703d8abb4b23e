package com.ralterix.android.tools.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TrafficCalendarItemViewTest {

    @Test
    fun todayOtherDaysOfTheMonthAndDaysOfOtherMonthsGetTheirOwnBackground() {
        // No screen in the app shows the month: drawn as its calendar would draw it
        val month = TrafficCalendarItemView(RuntimeEnvironment.getApplication())
        month.layout(0, 0, 1400, 1200)
        val picture = Bitmap.createBitmap(1400, 1200, Bitmap.Config.ARGB_8888)
        month.draw(Canvas(picture))
        val today = Calendar.getInstance()
        val firstCell = today.clone() as Calendar
        firstCell.set(Calendar.DAY_OF_MONTH, 1)
        val offset = firstCell.get(Calendar.DAY_OF_WEEK) - 1
        // the background left of the day's number, in the cell of 200 × 200 of the day at that index
        fun background(cell: Int) = picture.getPixel(cell % 7 * 200 + 80, cell / 7 * 200 + 100) and 0xFFFFFF
        val day = today.get(Calendar.DAY_OF_MONTH)
        assertEquals(0x3B7BFF, background(offset + day - 1))
        assertEquals(0xEEF0F4, background(offset + if (day == 1) 1 else 0))
        assertEquals(0xF5F8FF, background(41))
    }
}
