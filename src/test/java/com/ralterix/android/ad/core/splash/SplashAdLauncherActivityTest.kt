package com.ralterix.android.ad.core.splash

import ad.loader.AdActionHandler
import ad.loader.startAdSdk
import android.app.Activity
import android.app.Application
import android.content.Intent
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashAdLauncherActivityTest {
    class Target : Activity()

    /** The app's launcher in its plainest form: a target, a launch mode and an agreement dialog. */
    class Launcher : SplashAdLauncherActivity() {
        var handler: AdActionHandler? = null
        override fun getTargetIntent() = Intent(this, Target::class.java)
        override fun getLaunchMode() = 1
        override fun showAgreementDialog(handler: AdActionHandler, showMustCheck: Boolean) {
            this.handler = handler
        }
    }

    @Before
    fun setUp() {
        startAdSdk(RuntimeEnvironment.getApplication())
        AdLocalCache.setPrivacyAgree(false)
    }

    @Test
    fun withConsentTheSplashHasNoAdAndStartsTheTarget() {
        AdLocalCache.setPrivacyAgree(true)
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        assertNull(launcher.handler)
        assertEquals(Target::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun theTargetWaitsForConsentAndADeclineClosesTheLauncher() {
        val declined = Robolectric.buildActivity(Launcher::class.java).setup().get()
        assertNull(shadowOf(declined).nextStartedActivity)
        declined.handler!!.dismiss()
        assertTrue(declined.isFinishing)

        val agreed = Robolectric.buildActivity(Launcher::class.java).setup().get()
        var initialised = false
        agreed.handler!!.setDismissCallback { initialised = true }
        assertTrue(initialised)
        assertTrue(AdLocalCache.isPrivacyAgree())
        assertEquals(Target::class.java.name, shadowOf(agreed).nextStartedActivity.component!!.className)
    }
}
