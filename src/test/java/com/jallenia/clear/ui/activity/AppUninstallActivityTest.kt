/*
 * Checks the two uninstall screens against a seeded app list. AppUninstallActivity splits the
 * installed apps into a rarely-used tab and a commonly-used tab by usage stats, and uninstalls
 * through a confirmed ACTION_DELETE. UninstallAppListActivity lists all of the apps after a delay.
 * installedApps() seeds ObservableManager's fileCache and the shadow UsageStatsManager, and
 * tearDown empties the cache afterwards.
 */
package com.jallenia.clear.ui.activity

import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.fragment.CommonAppListFragment
import com.jallenia.clear.ui.fragment.RarelyAppListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AppUninstallActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ObservableManager.getInstance().fileCache.clear() // the manager outlives each test
    }

    /** The installed apps as the scan lists them; Chat was used an hour ago, Idle not this week. */
    private fun installedApps() {
        ShadowEnvironment.addExternalDir("sdcard")
        ObservableManager.getInstance().fileCache["APP_KEY"] = CopyOnWriteArrayList(listOf(
            FileBean().apply { packageName = "com.chat"; appName = "Chat"; name = "Chat"; size = 2048 },
            FileBean().apply { packageName = "com.idle"; appName = "Idle"; name = "Idle"; size = 1024 }
        ))
        val now = System.currentTimeMillis()
        // Only com.chat gets usage stats, last used an hour ago within a window around now.
        // com.idle has none, which puts it on the rarely-used tab.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.chat").setFirstTimeStamp(now - 1000)
                .setLastTimeStamp(now + 600_000).setLastTimeUsed(now - 3_600_000).build())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun names(rows: RecyclerView): List<String> {
        // Measuring with a zero, unspecified spec and laying out at 1080 by 2000 px makes the
        // RecyclerView create its row views, so childCount covers the rows.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun eachTabListsItsAppsAndAConfirmedUninstallGoesToThePackageInstaller() {
        installedApps()
        // MainFragment's uninstall shortcut starts it by this intent once usage access is held
        val controller = Robolectric.buildActivity(AppUninstallActivity::class.java,
            Intent(app, AppUninstallActivity::class.java)).setup()
        val screen = controller.get()
        idle()
        val rarely = screen.mFragmentList[0] as RarelyAppListFragment
        val rows = rarely.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Idle"), names(rows))

        // Asked, the user first cancels: nothing is uninstalled and the row stays
        rows.getChildAt(0).findViewById<View>(R.id.tv_uninstall).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        // Cancelling starts nothing and leaves the app in the list.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(1, rarely.appList.size)

        rows.getChildAt(0).findViewById<View>(R.id.tv_uninstall).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The confirmation names the package, not the app label.
        assertEquals("确定要卸载com.idle吗？", confirm.findViewById<TextView>(R.id.tvContent).text.toString())
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        val uninstall = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        // The uninstall is handed to the system as ACTION_DELETE with a package: URI.
        assertEquals("package:com.idle", uninstall.dataString)
        assertFalse(confirm.isShowing)
        // Back from the installer, the row leaves only once the app is gone
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.idle" })
        // The row list changes only across a pause and resume here, which stands for returning
        // from the installer.
        controller.pause().resume()
        assertEquals(1, rarely.appList.size)
        rows.getChildAt(0).findViewById<View>(R.id.tv_uninstall).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Removing the package before the next resume lets the row drop after the second confirm.
        shadowOf(app.packageManager).removePackage("com.idle")
        controller.pause().resume()
        assertTrue(rarely.appList.isEmpty())

        // The "常用软件" tab shows the app used this week
        screen.getBinding().tabLayout.getTabAt(1)!!.select()
        idle()
        val common = screen.mFragmentList[1] as CommonAppListFragment
        // Chat was used an hour ago, so it appears on this tab and Idle does not.
        assertEquals(listOf("Chat"), names(common.requireView().findViewById(R.id.recycler_view)))

        screen.getBinding().backView.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theInstalledAppListShowsEachAppAfterItsDelay() {
        installedApps()
        val screen = Robolectric.buildActivity(UninstallAppListActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // No adapter is set right after setup; the list only appears once the delay has passed,
        // within 2000 ms.
        assertEquals(null, rows.adapter)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(listOf("Chat", "Idle"), names(rows))
        // Rows keep the cache order, Chat then Idle, and each row shows its package name.
        assertEquals("com.idle", rows.getChildAt(1).findViewById<TextView>(R.id.tv_package).text.toString())

        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
