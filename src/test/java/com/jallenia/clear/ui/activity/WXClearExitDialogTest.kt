/*
 * Each test builds a fresh quick clean and looks up the leave question through
 * supportFragmentManager by its tag, wxclear. A null lookup after idling means the question was
 * dismissed.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import com.cssg.greenclean.R

@RunWith(RobolectricTestRunner::class)
class WXClearExitDialogTest {
    /** Back on the WeChat clean asks first; its stay button only closes the question, whose ad slot stays empty when no ad fills. */
    private fun open(): WXClearActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(WXClearActivity::class.java, Intent(app, WXClearActivity::class.java)).setup().get()
    }

    @Test
    fun stayButtonKeepsTheCleanOpen() {
        val screen = open()
        // onBackPressed stands in for the system back; the question fragment appears only after
        // the looper idles.
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val question = screen.supportFragmentManager.findFragmentByTag("wxclear")!!.requireView()
        // The ad slot has no child view in the test environment.
        assertEquals(0, question.findViewById<FrameLayout>(R.id.dialog_layout_ad).childCount)
        question.findViewById<View>(R.id.dialog_but_qq_l).performClick()
        // Idling runs the dismissal transaction before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("wxclear"))
        assertFalse(screen.isFinishing)
    }

    /** The title bar shows one back, 返回, and it asks as the system back does. */
    @Test
    fun theTitleBarBackAsksBeforeLeaving() {
        val screen = open()
        // The safe call makes a missing iv_back count as not shown.
        assertFalse(screen.findViewById<View>(R.id.iv_back)?.isShown == true)
        val back = screen.findViewById<TextView>(R.id.but_title_right)
        assertEquals("返回", back.text)
        back.tap()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("wxclear"))
    }
}
