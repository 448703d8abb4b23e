package com.jallenia.clear.ui.fragment

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ClickTimer
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.TrashClearActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PhoneSpecialFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    // No screen of the first commit hosts the page: shown in a plain activity, the host's part
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(usageMode: Int) {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, usageMode)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PhoneSpecialFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row titled [title] of the list [list], a second after the last tap. */
    private fun tap(list: Int, title: String): Intent? {
        ClickTimer.lastClickTime = 0
        val rows = host.findViewById<RecyclerView>(list)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text.toString() == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun theGridTheListAndTheVideoCardOpenTheirCleaners() {
        show(AppOpsManager.MODE_ALLOWED)
        assertEquals(TrashClearActivity::class.java.name, tap(R.id.rcv_special_function, "垃圾清理")!!.component!!.className)
        assertEquals(AppUninstallActivity::class.java.name, tap(R.id.rcv_special_clear, "应用卸载")!!.component!!.className)
        ClickTimer.lastClickTime = 0
        host.findViewById<android.view.View>(R.id.cl_clear_video).performClick()
        assertEquals(MainVideoClearActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutUsageAccessTheUninstallAsksFirst() {
        show(AppOpsManager.MODE_IGNORED)
        assertNull(tap(R.id.rcv_special_clear, "应用卸载"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
