/*
 * Exercises the loan calculator's three wheel pickers. pick taps a row, clicks one entry on the
 * wheel in the dialog that opened, confirms, and returns the row's new text. The test then checks
 * both that text and the value the activity keeps. JUnit makes a new instance for each test, so
 * screen is a fresh activity every time.
 */
package com.jallenia.clear.ui.activity

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewLoanActivityTest {
    // No line in the app starts the calculator: started by its intent
    private val screen = Robolectric.buildActivity(NewLoanActivity::class.java).setup().get()

    /** Taps the row, picks entry [index] on the wheel and confirms; the row's text after. */
    private fun pick(row: Int, index: Int): String {
        screen.findViewById<TextView>(row).performClick()
        // The latest dialog is the picker opened by the row's click.
        val dialog = ShadowDialog.getLatestDialog()
        // Idles the looper so the wheel list is filled before an item is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(dialog.findViewById<ListView>(R.id.must_wheel_view)).performItemClick(index)
        dialog.findViewById<TextView>(R.id.must_dialog_confirm_any).performClick()
        // Confirming has to close the picker.
        assertFalse(dialog.isShowing)
        return screen.findViewById<TextView>(row).text.toString()
    }

    @Test
    fun eachPickerShowsItsChoiceAndKeepsItsValue() {
        // Entry 2 on the rate wheel reads 1.2倍(3.9%), and loanAmount keeps 3.9f.
        assertEquals("1.2倍(3.9%)", pick(R.id.tv_loan_rate, 2))
        assertEquals(3.9f, screen.loanAmount)
        // Entry 5 on the years wheel gives 30 years, shown as 360 months.
        assertEquals("30年(360个月)", pick(R.id.tv_loan_years, 5))
        assertEquals(30, screen.loanYears)
        // Entry 1 on the type wheel makes isEqualInstallment false.
        assertEquals("等额本金(每月递减还款)", pick(R.id.tv_loan_type, 1))
        assertFalse(screen.isEqualInstallment)
    }
}
