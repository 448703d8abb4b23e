/*
 * Opens VolumeConversionActivity from the intent its start helper sends and checks that litres
 * typed in are shown in other volume units, and that text which is not a number empties the
 * result.
 */
package com.ralterix.android.tools.calculation

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VolumeConversionActivityTest {

    @Test
    fun litresTypedInAreShownInEachVolumeUnitAndANonNumberShowsNothing() {
        // The user tab's 体积换算 entry starts it so from its activity (the tab waits on its dispatchers)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VolumeConversionActivity.startActivity(host, R.layout.activity_volume_conversion, 1, true)
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(VolumeConversionActivity::class.java, intent).setup().get()
        val input = screen.findViewById<EditText>(R.id.must_input_et)
        val result = screen.findViewById<TextView>(R.id.must_result_tv)

        input.setText("2")
        // 2 L is 2 × 1000 = 2000 mL and 2 / 1000 = 0.002 m³, written without trailing zeros; only
        // the first three lines are checked, so more units may follow.
        assertEquals(listOf("2 升", "2000 毫升", "0.002 立方米"), result.text.lines().take(3))
        // A lone point parses to no number, and the result is emptied rather than keeping the
        // lines for 2.
        input.setText(".")
        assertEquals("", result.text.toString())
    }
}
