/*
 * Builds MainActivity with privacy consent stored and checks its bottom-bar tabs and the clean
 * pages reached from notification button intents. It also checks the consent dialog shown at
 * startup when consent and all-files access are missing, and exit on a second back press. agreed()
 * runs before each test, and tests that need consent missing clear it themselves through
 * startWithoutConsentOrAccess().
 */
package com.jallenia.clear.ui.main

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cssg.greenclean.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenia.clear.AppInitializer
import com.jallenia.clear.service.NotificationCollectorMonitorService
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.SpaceCleanFragment
import com.jallenia.clear.ui.fragment.UserFragment
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun agreed() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Consent is stored before the activity starts, so the startup agreement dialog does not
        // show unless a test clears it.
        AdLocalCache.setPrivacyAgree(true)
    }

    /**
     * With no argument, ms is 0 and only tasks already due are run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun bottomNavigationSwitchesTheThreeTabsAndTheGuardServiceStarts() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup() alone is expected to start NotificationCollectorMonitorService.
        assertEquals(NotificationCollectorMonitorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val pager = main.findViewById<ViewPager2>(R.id.main_view_page)
        val tabs = listOf<Class<out Fragment>>(MainFragment::class.java, SpaceCleanFragment::class.java, UserFragment::class.java)
        // single throws unless exactly one tab fragment is resumed, so this also checks that the
        // pager resumes only the page on screen.
        fun shown(): Fragment = main.supportFragmentManager.fragments.single { it.isResumed && it.javaClass in tabs }
        assertTrue(shown() is MainFragment)
        // Goes to tab 2, then 3, then back to 1, checking the pager page and the resumed fragment
        // after each; 500 ms lets each switch settle.
        for ((item, page, type) in listOf(
            Triple(R.id.test_2, 1, SpaceCleanFragment::class.java),
            Triple(R.id.test_3, 2, UserFragment::class.java),
            Triple(R.id.test_1, 0, MainFragment::class.java),
        )) {
            nav.selectedItemId = item
            idle(500)
            assertEquals(page, pager.currentItem)
            assertEquals(type, shown().javaClass)
        }
    }

    @Test
    fun shortcutNotificationButtonsOpenTheirCleanPages() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        for ((button, page) in listOf(
            1 to WXClearActivity::class.java, 2 to MainVideoClearActivity::class.java,
            3 to QQClearActivity::class.java, 4 to MainDepthClearActivity::class.java,
        )) {
            // newIntent delivers the notification intent for buttons 1 to 4 to the running
            // activity, as a tap on the notification would.
            controller.newIntent(AppInitializer.createNotificationIntent(button, app))
            assertEquals(page.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun shortcutWithoutAllFilesAccessAsksForItFirst() {
        // This op string is the manage-external-storage app-op; MODE_ERRORED denies all-files
        // access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(AppInitializer.createNotificationIntent(1, app))
        idle()
        // Without access the button's page is not started, and a dialog asks for access instead.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun startWithoutConsentOrAccess(): MainActivity {
        AdLocalCache.setPrivacyAgree(false)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // 2500 ms of looper time let the startup checks run and show the agreement dialog under
        // the tag agreement.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(2500) }
    }

    private fun agreement(main: MainActivity) =
        (main.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment).requireView()

    @Test
    fun startupChecksAskForTheMissingConsent() {
        val main = startWithoutConsentOrAccess()
        agreement(main).findViewById<View>(R.id.buAgree).performClick()
        idle(1000)
        assertTrue(AdLocalCache.isPrivacyAgree())
        // Agreeing stores consent and removes the dialog fragment, while the activity keeps
        // running.
        assertNull(main.supportFragmentManager.findFragmentByTag("agreement"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun decliningTheStartupAgreementCloses() {
        val main = startWithoutConsentOrAccess()
        agreement(main).findViewById<View>(R.id.tvDisagree).performClick()
        idle(1000)
        // Declining finishes the activity and leaves consent unstored.
        assertTrue(main.isFinishing)
        assertFalse(AdLocalCache.isPrivacyAgree())
    }

    @Test
    fun backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2500) // the device has been up for longer than the two seconds
        // First press: only a toast, no exit.
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // 2.5 s later is outside the two-second window, so this press counts as a first press
        // again and does not exit.
        idle(2500)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // 1 s after that is inside the window, so this press exits.
        idle(1000)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
