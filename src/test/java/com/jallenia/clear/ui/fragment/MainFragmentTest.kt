/*
 * Tests the home tab through a full MainActivity. setUp adds external storage, marks the privacy
 * agreement accepted and sets every BeltaFenManager state flag to false. home builds the activity
 * and advances the clock 100 ms; card moves the NoScrollViewPager without animation and returns
 * that page's view. Usage and all-files app ops are set per test to reach the granted and asking
 * branches. Intents are read from the plain or for-result start queues, and the done events of
 * cooling and speed-up show up as pager moves once the clock advances.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import beltafen.BeltaFenManager
import com.cssg.greenclean.R
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.tap
import com.jallenia.clear.ui.activity.waitUntil
import com.jallenia.clear.ui.main.MainActivity
import com.jallenia.clear.view.weight.NoScrollViewPager
import com.jallenia.clear.view.weight.ViewPagerIndicator
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import util.SettingsStore
import java.time.Duration

/** The home tab: MainActivity's tab 0, as ClearSplash opens MainActivity once the agreement is accepted. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        AdLocalCache.setPrivacyAgree(true)
        // Each known key is set to false instead of removed; a true 10002 makes the tab open on
        // card 1, as the second test shows.
        BeltaFenManager.stateMap.keys.forEach { BeltaFenManager.stateMap[it] = false }
    }

    /**
     * With 0 only tasks already due run; a positive value moves the virtual clock that far so
     * delayed posts run too.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The 100 ms after setup lets startup posts run before a test reads the pager.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        .setup().get().also { idle(100) }

    private fun MainActivity.pager() = findViewById<NoScrollViewPager>(R.id.vp_main)

    /** The card on the pager's page [index], once the pager shows it. */
    private fun MainActivity.card(index: Int): View {
        // No smooth scroll, then idle, so the page at index has been attached. requireView throws
        // unless getItem hands back a fragment with a view.
        pager().setCurrentItem(index, false)
        idle()
        return (pager().adapter as FragmentPagerAdapter).getItem(index).requireView()
    }

    private fun appOp(op: String, mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, android.os.Process.myUid(), app.packageName, mode)

    @Test
    fun theHomeTabShowsItsFiveCardsFromTheJunkCard() {
        val main = home()
        val pager = main.pager()
        assertEquals(5, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        assertEquals(5, main.findViewById<ViewPagerIndicator>(R.id.vp_indicator).pageCount)
        // Reads ViewPager's private fling distance by reflection; it must have been set to 1.
        assertEquals(1, ViewPager::class.java.getDeclaredField("mFlingDistance").apply { isAccessible = true }.getInt(pager))
        assertEquals("垃圾清理", main.card(0).findViewById<TextView>(R.id.tv_title).text)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.func_normal).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.func_hide).visibility)
        val shortcuts = main.findViewById<ViewGroup>(R.id.func_normal)
        // Each shortcut in func_normal must fit on one line; its text is the failure message.
        for (i in 0 until shortcuts.childCount) (shortcuts.getChildAt(i) as TextView).let { assertEquals("${it.text}", 1, it.lineCount) }
    }

    @Test
    fun withTheJunkCleanDoneTheHomeTabOpensOnTheSpeedUpCard() {
        // Set before home is built, so the tab opens on card 1 instead of card 0.
        BeltaFenManager.stateMap[10002] = true
        assertEquals(1, home().pager().currentItem)
    }

    @Test
    fun theShortcutsOpenTheirScreens() {
        // Usage access granted, so func_3 goes straight to the shredder.
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED)
        val main = home()
        fun open(id: Int): Intent {
            main.findViewById<View>(id).performClick()
            idle()
            return shadowOf(main).nextStartedActivity
        }
        assertEquals("com.jallenia.clear.ui.activity.FindVirusActivity", open(R.id.func_2).component!!.className)
        open(R.id.func_4).let {
            assertEquals("com.jallenia.clear.ui.activity.QQClearActivity", it.component!!.className)
            // The extra must be the four-letter string, not a missing extra, for which
            // getStringExtra returns null.
            assertEquals("null", it.getStringExtra("adType"))
        }
        assertEquals("com.jallenia.clear.ui.activity.ApkCleanerActivity", open(R.id.func_5).component!!.className)
        assertEquals("com.jallenia.clear.ui.activity.AppUninstallActivity", open(R.id.func_6).component!!.className)
        assertEquals("com.jallenia.clear.ui.activity.BigFileClearActivity", open(R.id.func_7).component!!.className)
        assertEquals("com.jallenia.clear.ui.activity.CleanAdPlugScanActivity", open(R.id.func_8).component!!.className)
        // func_3 starts for a result, so it is read from the for-result queue together with
        // request code 10001.
        main.findViewById<View>(R.id.func_3).performClick()
        shadowOf(main).nextStartedActivityForResult.let {
            assertEquals("com.jallenia.clear.ui.activity.DestroyFileActivity", it.intent.component!!.className)
            assertEquals(10001, it.requestCode)
        }
    }

    @Test
    fun withoutUsageAccessTheShredderShortcutOpensItsSettingsPageAndOnReturnTheShredder() {
        // Without usage access the shredder shortcut starts nothing and shows the permission tip
        // first.
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ERRORED)
        val main = home()
        main.findViewById<View>(R.id.func_3).performClick()
        idle()
        assertNull(shadowOf(main).nextStartedActivityForResult)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        assertEquals("缓存扫描需要开启权限", tip.findViewById<TextView>(R.id.tvTitle).text)
        // Agreeing opens the usage access settings screen for a result.
        tip.findViewById<View>(R.id.buAgree).tap()
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED) // the user turns access on there
        // The result code is RESULT_CANCELED, so the return path checks access again instead of
        // trusting the code; with access now on, it opens the shredder with 10001.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        shadowOf(main).nextStartedActivityForResult.let {
            assertEquals(DestroyFileActivity::class.java.name, it.intent.component!!.className)
            assertEquals(10001, it.requestCode)
        }
    }

    @Test
    fun theOptimizeShortcutEndsOnTheSpeedUpCard() {
        val main = home()
        main.findViewById<View>(R.id.func_1).performClick()
        // Read right after the click with no idle, so the move to card 1 must happen
        // synchronously.
        assertEquals(1, main.pager().currentItem)
    }

    @Test
    fun theCardsButtonsRunTheirFeatures() {
        val main = home()
        fun action(index: Int): Intent? {
            main.card(index).findViewById<View>(R.id.btn_action).tap()
            return shadowOf(main).nextStartedActivity
        }
        assertEquals("com.jallenia.clear.ui.activity.TrashClearActivity", action(0)!!.component!!.className)
        assertEquals("com.jallenia.clear.ui.activity.WXClearActivity", action(2)!!.component!!.className)
        // Card 3 opens ResultActivity directly with its done title.
        action(3)!!.let {
            assertEquals("com.jallenia.clear.ui.activity.ResultActivity", it.component!!.className)
            assertEquals("杀毒完成", it.getStringExtra("resultTitle"))
        }
        assertEquals("com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity", action(4)!!.component!!.className)
        idle(1000) // the cooling's done event moves the pager to the junk card
        assertEquals(0, main.pager().currentItem)
    }

    @Test
    fun theSpeedUpCardStopsTheBackgroundAppsAndItsResultPageReportsThem() {
        // The shadow ActivityManager lets the test choose the running processes the speed-up sees.
        val processes = shadowOf(app.getSystemService(ActivityManager::class.java))
        lateinit var main: MainActivity
        // Each call seeds the processes, builds a new MainActivity into main and clicks card 1,
        // returning the result page it opened.
        fun speedUp(vararg apps: String): ResultActivity {
            // Each process is named after its package, lists only that package and gets pid 4242
            // plus its index.
            processes.setProcesses(apps.mapIndexed { i, name -> ActivityManager.RunningAppProcessInfo(name, 4242 + i, arrayOf(name)) })
            main = home()
            main.card(1).findViewById<View>(R.id.btn_action).performClick()
            var opened: Intent? = null
            waitUntil { shadowOf(main).nextStartedActivity?.also { opened = it } != null } // the release runs off the main thread
            // resumed only: drawing the animation's window would move the clock past the animation
            return Robolectric.buildActivity(ResultActivity::class.java, opened).create().start().resume().get()
        }
        val page = speedUp("com.chat", "com.maps", "com.music")
        // backgroundPackage holds the most recent package passed to killBackgroundProcesses, here
        // the last of the three.
        assertEquals("com.music", processes.backgroundPackage)
        val animation = page.supportFragmentManager.findFragmentByTag("tag_speed")!!.requireView()
        assertEquals("内存清理加速中...", animation.findViewById<TextView>(R.id.tv_animation_title).text)
        // The tips line reports 3 for the three seeded processes.
        assertEquals("已停止3个后台应用", page.findViewById<TextView>(R.id.tv_tips).text)
        idle(1000) // the speed-up's done event moves the pager to the WeChat card
        assertEquals(2, main.pager().currentItem)
        assertEquals(2, main.findViewById<ViewPagerIndicator>(R.id.vp_indicator).currentPage)

        // A run with no processes reports 0; main now points to this second activity.
        assertEquals("已停止0个后台应用", speedUp().findViewById<TextView>(R.id.tv_tips).text)
    }

    @Test
    fun withoutAllFilesAccessAJunkCardAsksForItFirst() {
        val main = home()
        // The op is set after home is built, so the check happens at click time.
        appOp(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ERRORED)
        main.card(0).findViewById<View>(R.id.btn_action).performClick()
        idle()
        assertNull(shadowOf(main).nextStartedActivity)
        // isShown needs the dialog window up, so the asking dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buAgree).isShown)
    }

    @Test
    fun beforeTheAgreementTheFirstStartOfTheDayShowsTheTipMaskAndClosesIt() {
        // Without the agreement and with no stored last start, this counts as the first start of
        // the day: mask shown, pager hidden.
        AdLocalCache.setPrivacyAgree(false)
        val main = home()
        val mask = main.findViewById<View>(R.id.viewMask)
        assertEquals(View.VISIBLE, mask.visibility)
        assertEquals(View.GONE, main.pager().visibility)
        main.findViewById<View>(R.id.maskClose).performClick()
        assertEquals(View.GONE, mask.visibility)
    }

    @Test
    fun beforeTheAgreementALaterStartThatDayOffersItAndDecliningClosesTheApp() {
        AdLocalCache.setPrivacyAgree(false)
        // Storing the current time as the last start makes this a later start on the same day: no
        // mask, and the agreement dialog under tag agreement.
        SettingsStore.put("MainLastStartTime", System.currentTimeMillis())
        val main = home()
        val agreement = main.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        assertEquals(View.GONE, main.findViewById<View>(R.id.viewMask).visibility)
        // Declining the agreement finishes MainActivity.
        agreement.requireView().findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        assertTrue(main.isFinishing)
    }
}
