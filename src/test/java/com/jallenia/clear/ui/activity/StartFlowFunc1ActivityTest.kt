/*
 * Walks the first start-flow page through its four tasks. Each button must open its own page, and
 * a task shows as done after the page pauses and resumes. Once all four are done, the page starts
 * StartFlowFunc2Activity and finishes. Task states are reset through BeltaFenManager first, and
 * the trash task's end arrives as a ClearEvent2 on the default EventBus.
 */
package com.jallenia.clear.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import beltafen.BeltaFenManager
import com.cssg.greenclean.R
import event.ClearEvent2
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class StartFlowFunc1ActivityTest {

    @Test
    fun eachTaskOpensItsPageAndThePageMovesOnOnceAllFourAreDone() {
        ShadowEnvironment.addExternalDir("sdcard")
        (10001..10005).forEach { BeltaFenManager.setState(it, false) }
        val controller = Robolectric.buildActivity(StartFlowFunc1Activity::class.java).setup()
        val page = controller.get()
        // Clicks, idles the main looper so the click's work runs, and returns the class of the
        // page's next started activity, which is removed from the queue.
        fun open(button: Int): String {
            page.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(page).nextStartedActivity.component!!.className
        }
        // Four tasks are pending.
        assertEquals("4", page.findViewById<TextView>(R.id.flow1_count).text.toString())

        assertEquals(PowerCoolingAnimationActivity::class.java.name, open(R.id.flow1_cool_btn))
        // The page reads task states again on resume; after the cooling page opened, the count
        // drops to 3, the cooling row shows done and the trash button is shown.
        controller.pause().resume()
        assertEquals("3", page.findViewById<TextView>(R.id.flow1_count).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.flow1_cool_btn).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.flow1_cool_done).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.flow1_trash_btn).visibility)

        assertEquals(TrashClearActivity::class.java.name, open(R.id.flow1_trash_btn))
        assertEquals(ResultActivity::class.java.name, open(R.id.flow1_speed_btn))
        assertEquals(ResultActivity::class.java.name, open(R.id.flow1_scan_btn))
        // The trash clean reports its end as TrashClearActivity does.
        EventBus.getDefault().post(ClearEvent2(0))
        // The resume after the event finds all four done, so the page moves on.
        controller.pause().resume()
        assertEquals(StartFlowFunc2Activity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}
