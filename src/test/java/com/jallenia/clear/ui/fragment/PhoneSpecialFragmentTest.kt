/*
 * Opens the phone special page in a plain host and clicks through its two lists and the video
 * cleaner card. The page drops a click within a second of the last on the wall clock, so every
 * click first resets ClickTimer.lastClickTime. The click helper also lays out the list so its view
 * holder exists, drains the looper and pops the next started intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ClickTimer
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneSpecialFragmentTest {
    @Test
    fun theSpecialCleanersOpenTheirScreens() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Nothing in the app hosts the page: shown in a plain activity, the host's part
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PhoneSpecialFragment()).commitNow()
        // A second of virtual time lets posts the page delays up to then run before its lists are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        fun RecyclerView.click(position: Int): Intent? {
            // Laid out on every call, as no window measures the list; without it
            // findViewHolderForAdapterPosition returns null.
            measure(0, 0); layout(0, 0, 1080, 1920)
            ClickTimer.lastClickTime = 0 // the page drops a click within a second (wall clock) of the last
            findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(host).nextStartedActivity
        }
        val tools = host.findViewById<RecyclerView>(R.id.rcv_special_function)
        val special = host.findViewById<RecyclerView>(R.id.rcv_special_clear)
        // The tools list holds four entries; positions 0 and 2 are clicked here.
        assertEquals(4, tools.adapter!!.itemCount)

        tools.click(0)!!.let {
            assertEquals("com.jallenia.clear.ui.activity.WXClearActivity", it.component!!.className)
            assertEquals("null", it.getStringExtra("adType"))
        }
        assertEquals("com.jallenia.clear.ui.activity.TrashClearActivity", tools.click(2)!!.component!!.className)
        // The first special entry goes straight to ResultActivity with its title.
        special.click(0)!!.let {
            assertEquals("com.jallenia.clear.ui.activity.ResultActivity", it.component!!.className)
            assertEquals("位置隐私完成", it.getStringExtra("resultTitle"))
        }
        assertEquals("com.jallenia.clear.ui.activity.RepeatBixFileClearActivity", special.click(1)!!.component!!.className)
        // Without notification access the notification clean first asks for it
        assertNull(special.click(2))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Reset again because the video card's click goes through the same one-second timer.
        ClickTimer.lastClickTime = 0
        host.findViewById<android.view.View>(R.id.cl_clear_video).performClick()
        assertEquals("com.jallenia.clear.ui.activity.MainVideoClearActivity", shadowOf(host).nextStartedActivity.component!!.className)
    }
}
