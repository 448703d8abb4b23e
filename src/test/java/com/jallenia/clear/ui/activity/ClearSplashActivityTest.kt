/*
 * Covers the launch paths that start at the splash screen. Agreeing to the privacy dialog leads
 * through two start-flow pages to MainActivity, prior consent goes straight to main, and declining
 * finishes without starting anything. Page 2 opened from the hot splash does not open main, and
 * page 2's button opens the one pending task. Each page is built from the intent the previous one
 * started. The main looper is idled for one second where the splash moves on.
 */
package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.fragment.app.DialogFragment
import beltafen.BeltaFenManager
import com.cssg.greenclean.R
import com.jallenia.clear.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** The launcher path: ClearSplashActivity → agreement → start flow → MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ClearSplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun storage() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /**
     * Advances the main looper clock by the given ms, running the delayed posts that fall due in
     * that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Sets manage-external-storage to MODE_ERRORED for this uid, so the app reads as lacking
     * all-files access.
     */
    private fun denyAllFilesAccess() = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)

    /**
     * single() fails unless exactly one dialog fragment is attached, and requireView() throws if
     * that dialog has no view.
     */
    private fun agreement(splash: ClearSplashActivity): View =
        splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()

    @Test
    fun newUserAgreesThenPassesBothStartFlowPagesToMain() {
        denyAllFilesAccess()
        val splash = Robolectric.buildActivity(ClearSplashActivity::class.java).setup().get()
        agreement(splash).findViewById<View>(R.id.buAgree).performClick()
        idle(1000)
        // Agreeing stores consent in AdLocalCache before the start flow opens.
        assertTrue(AdLocalCache.isPrivacyAgree())
        val flow1 = shadowOf(splash).nextStartedActivity
        assertEquals(StartFlowFunc1Activity::class.java.name, flow1.component!!.className)
        // The splash finishes once it has handed over to page 1.
        assertTrue(splash.isFinishing)

        // Building each page from the intent the previous page started carries its extras along
        // the same path as in the app.
        val page1 = Robolectric.buildActivity(StartFlowFunc1Activity::class.java, flow1).setup().get()
        page1.findViewById<View>(R.id.flow1_back).performClick()
        val flow2 = shadowOf(page1).nextStartedActivity
        assertEquals(StartFlowFunc2Activity::class.java.name, flow2.component!!.className)

        val page2 = Robolectric.buildActivity(StartFlowFunc2Activity::class.java, flow2).setup().get()
        page2.findViewById<View>(R.id.flow2_back).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(page2).nextStartedActivity.component!!.className)
    }

    @Test
    fun userWithConsentAndAccessGoesStraightToMain() {
        // Consent is stored before the splash is built, so no agreement dialog is expected.
        AdLocalCache.setPrivacyAgree(true)
        val splash = Robolectric.buildActivity(ClearSplashActivity::class.java).setup().get()
        idle(1000)
        assertTrue(splash.supportFragmentManager.fragments.none { it is DialogFragment })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun declinedAgreementClosesTheAppWithoutStartingAnything() {
        // The dialog is expected here, so consent must not be stored when this test starts.
        val splash = Robolectric.buildActivity(ClearSplashActivity::class.java).setup().get()
        agreement(splash).findViewById<View>(R.id.tvDisagree).performClick()
        idle(1000)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun page2FromTheHotSplashDoesNotOpenMain() {
        // With isFromHotSplash set to true, page 2's back button must finish the page without
        // opening main.
        val intent = Intent(app, StartFlowFunc2Activity::class.java).putExtra("isFromHotSplash", true)
        val page2 = Robolectric.buildActivity(StartFlowFunc2Activity::class.java, intent).setup().get()
        page2.findViewById<View>(R.id.flow2_back).performClick()
        assertNull(shadowOf(page2).nextStartedActivity)
        assertTrue(page2.isFinishing)
    }

    @Test
    fun page2OffersTheOneTaskStillPending() {
        (10001..10003).forEach { BeltaFenManager.setState(it, true) }
        // States 10001 to 10003 are set to true and 10004 to false. With that setup the button is
        // expected to open PowerCoolingAnimationActivity.
        BeltaFenManager.setState(10004, false)
        val page2 = Robolectric.buildActivity(StartFlowFunc2Activity::class.java).setup().get()
        page2.findViewById<View>(R.id.flow2_button).performClick()
        assertEquals(PowerCoolingAnimationActivity::class.java.name, shadowOf(page2).nextStartedActivity.component!!.className)
    }
}
