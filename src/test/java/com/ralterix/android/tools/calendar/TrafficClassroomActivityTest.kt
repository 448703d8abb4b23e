/*
 * Starts TrafficClassroomActivity with TYPE_PROBLEM through its start helper and checks that the
 * type sets the title and which section is shown, and that the back view finishes the activity.
 */
package com.ralterix.android.tools.calendar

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
class TrafficClassroomActivityTest {
    @Test
    fun typePicksTheSectionAndItsTitleBackCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TrafficClassroomActivity.startActivity(host, TrafficClassroomActivity.TYPE_PROBLEM)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(TrafficClassroomActivity::class.java, intent).setup().get()

        assertEquals("有问题进入教室", activity.findViewById<TextView>(R.id.must_title_tv).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.must_problem_any).visibility)
        // With TYPE_PROBLEM the exception section is hidden, so only one of the two sections
        // shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.must_exception_any).visibility)
        activity.findViewById<View>(R.id.must_back_any).performClick()
        // isFinishing turns true as soon as finish is called, so no further lifecycle steps are
        // needed before the check.
        assertTrue(activity.isFinishing)
    }
}
