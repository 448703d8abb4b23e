/*
 * Starts WeightConversionActivity as its start helper does, then checks that kilograms typed in
 * appear in jin on the third line of the result and that the back view finishes the screen.
 */
package com.ralterix.android.tools.conversion

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeightConversionActivityTest {

    @Test
    fun kilogramsAreShownInJinAndBackCloses() {
        // As the user tab's 重量换算 entry starts it
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WeightConversionActivity.startActivity(host, R.layout.activity_weight_conversion, 1, true)
        val screen = Robolectric.buildActivity(WeightConversionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.must_input_et).setText("3")
        // 3 kg × 2 = 6 jin, shown without decimals; lines()[2] is the third line, so the two lines
        // before it are not checked.
        assertEquals("6 斤", screen.findViewById<TextView>(R.id.must_result_tv).text.lines()[2])
        screen.findViewById<View>(R.id.must_back_any).performClick()
        assertTrue(screen.isFinishing)
    }
}
