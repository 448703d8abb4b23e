/*
 * Shows DialogUtils.showLoanTypeDialog twice on a plain AppCompat activity, once picking the
 * second wheel entry and confirming and once cancelling, and checks that the title is shown, that
 * both buttons close the dialog and that only the confirmed pick reaches the callback.
 */
package com.ralterix.android.tools.loan.utils

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.tools.loan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    @Test
    fun theLoanTypeWheelHandsOnTheChosenTypeAndCancelHandsOnNothing() {
        // No line in the app calls it: shown on a plain activity
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = ArrayList<String>()
        val types = listOf("等额本息", "等额本金")
        DialogUtils.showLoanTypeDialog(activity, types, "还款方式") { picked.add(it) }
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("还款方式", dialog.findViewById<TextView>(R.id.must_dialog_title_tv).text.toString())
        // Runs the work posted to the main looper while the dialog opened, before the wheel list
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is 等额本金, the second of the two types.
        shadowOf(dialog.findViewById<ListView>(R.id.must_wheel_view)).performItemClick(1)
        dialog.findViewById<TextView>(R.id.must_dialog_confirm_any).performClick()
        assertFalse(dialog.isShowing)
        DialogUtils.showLoanTypeDialog(activity, types, "还款方式") { picked.add(it) }
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.must_dialog_cancle_any).performClick()
        assertFalse(dialog.isShowing)
        // One entry only: confirm passes the clicked type once, and cancel passes nothing.
        assertEquals(listOf("等额本金"), picked)
    }
}
