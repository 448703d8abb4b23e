/*
 * Exercises UnitConvertActivity the way its start helpers open it: each helper's intent picks the
 * title and the one visible panel, and text typed into a field of that panel is converted into the
 * panel's other fields. The small helpers build the screen from the intent a helper sent, type
 * into a field and read fields back.
 */
package com.ralterix.android.tools.conversion

import android.app.Activity
import android.view.View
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
class UnitConvertActivityTest {
    /**
     * Built once per test instance, and JUnit makes a fresh instance for each test, so started
     * intents never carry over between tests.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Starts the screen with the intent that the start helper sends. */
    private fun open(start: (Activity) -> Unit): UnitConvertActivity {
        start(host)
        // nextStartedActivity removes the intent it returns, so a second open in the same test
        // gets the second helper's intent, not the first.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(UnitConvertActivity::class.java, intent).setup().get()
    }

    private fun UnitConvertActivity.type(id: Int, text: String) =
        findViewById<EditText>(id).apply { requestFocus(); setText(text) }

    private fun UnitConvertActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun temperaturePanelConvertsCelsius() {
        val activity = open { UnitConvertActivity.startTemperature(it) }
        assertEquals("温度转换", activity.text(R.id.must_title_tv))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.must_temperature_any).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.must_length_any).visibility)

        activity.type(R.id.must_ssd_et, "0")
        assertEquals("32", activity.text(R.id.must_hsd_et))
        assertEquals("273.15", activity.text(R.id.must_ksd_et))
        assertEquals("491.7", activity.text(R.id.must_lsd_et))

        // Half-typed input resets the other fields
        activity.type(R.id.must_ssd_et, "-")
        // A lone minus sign parses to no number, and the other fields fall back to 0 instead of
        // emptying, unlike the volume screen.
        assertEquals("0", activity.text(R.id.must_hsd_et))
    }

    @Test
    fun lengthAndTimePanelsUseTheUnitRatios() {
        val length = open { UnitConvertActivity.startLength(it) }
        length.type(R.id.must_cm_et, "100000")
        assertEquals("1", length.text(R.id.must_km_et))
        // 100000 cm is 1000 m, so km shows a whole 1 with no decimals; lkm shows the same number.
        assertEquals("1", length.text(R.id.must_lkm_et))
        length.type(R.id.must_cm_et, "10")
        assertEquals("3", length.text(R.id.must_c_et))
        // 10 cm gives 3 in c and 30 in f, so f is ten times c here.
        assertEquals("30", length.text(R.id.must_f_et))
        // A quotient of 100000 or more takes the one-decimal branch and still prints plain digits
        length.type(R.id.must_mm_et, "100000000")
        // 100000000 mm / 1000 = 100000 m exactly.
        assertEquals("100000", length.text(R.id.must_m_et))

        val time = open { UnitConvertActivity.startTime(it) }
        assertEquals(View.VISIBLE, time.findViewById<View>(R.id.must_time_any).visibility)
        time.type(R.id.must_time_s_et, "1")
        assertEquals("1000000", time.text(R.id.must_time_wm_et))
        // 1 second gives 10^6 and 10^12 in these two fields, written out in full digits rather
        // than in exponent form.
        assertEquals("1000000000000", time.text(R.id.must_time_pm_et))
    }
}
