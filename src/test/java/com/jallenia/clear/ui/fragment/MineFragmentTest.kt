/*
 * Checks that the five rows of the mine tab open, in order, the policy, battery-optimize list,
 * feedback, about and notice screens. External storage and all-files access are set up first. The
 * tab is then attached to a plain host, and its list is measured and laid out by hand so the rows
 * exist as children before each is clicked.
 */
package com.jallenia.clear.ui.fragment

import android.app.AppOpsManager
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.NoticeCenterActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Test
    fun eachRowOfTheMineTabOpensItsScreen() {
        ShadowEnvironment.addExternalDir("sdcard")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // No screen in the app hosts the tab: shown in a plain activity, the host's part
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.rcv_user)
        // With no size the RecyclerView has no child views and getChildAt returns null; 1080 by
        // 2000 is enough to lay out all five rows.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        val opened = (0..4).map {
            rows.getChildAt(it).performClick()
            // Popping after each click pairs every row with the single intent it queued.
            shadowOf(host).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(PolicySettingActivity::class.java, BatteryOptimizeAppListActivity::class.java, FeedBackActivity::class.java,
            AboutUsActivity::class.java, NoticeCenterActivity::class.java).map { it.name }, opened)
    }
}
