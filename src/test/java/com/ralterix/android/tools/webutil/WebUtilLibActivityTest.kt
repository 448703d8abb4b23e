/*
 * Starts WebUtilLibActivity through its start helper with type 4 and checks that the type sets the
 * title 空气质量 and that the back view finishes the screen.
 */
package com.ralterix.android.tools.webutil

import android.app.Activity
import android.view.View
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
class WebUtilLibActivityTest {

    @Test
    fun theAirQualityPageIsTitledByItsTypeAndBackCloses() {
        // As the user tab's 空气质量 entry starts it
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebUtilLibActivity.startActivity(host, 4, null)
        // The helper's intent is taken from the host's record of started activities and used to
        // build the screen, so the extras the helper set reach it.
        val screen = Robolectric.buildActivity(WebUtilLibActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("空气质量", screen.findViewById<TextView>(R.id.must_title_tv).text.toString())
        screen.findViewById<View>(R.id.must_back_any).performClick()
        assertTrue(screen.isFinishing)
    }
}
