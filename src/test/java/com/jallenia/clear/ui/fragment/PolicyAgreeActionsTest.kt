package com.jallenia.clear.ui.fragment

import com.jallenia.clear.App
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PolicyAgreeActionsTest {
    private var eventsBefore = 0

    @Before
    fun setUp() {
        // The contexts that App.onCreate hands to the app and to the ad SDK.
        App.globalContext = RuntimeEnvironment.getApplication()
        AdSdk.appContext = RuntimeEnvironment.getApplication()
        AdLocalCache.setPrivacyAgree(false)
        eventsBefore = MobclickAgent.recordedEvents.size
    }

    @After
    fun tearDown() {
        // AdLocalCache keeps its preferences across tests; later tests start without consent.
        AdLocalCache.setPrivacyAgree(false)
    }

    private fun assertPolicyAgreeReported() {
        assertEquals(eventsBefore + 1, MobclickAgent.recordedEvents.size)
        val event = MobclickAgent.recordedEvents.last()
        assertEquals("policy_agree", event.id)
        assertEquals(AppConfig.channel, event.label)
    }

    @Test
    fun eventActionReportsPolicyAgreeOnly() {
        PolicyAgreeEventAction.instance.invoke()

        assertPolicyAgreeReported()
        assertFalse(AdLocalCache.isPrivacyAgree())
    }

    @Test
    fun trackingActionReportsPolicyAgreeAndStoresConsent() {
        PolicyAgreeTrackingAction.instance.invoke()

        assertPolicyAgreeReported()
        assertTrue(AdLocalCache.isPrivacyAgree())
    }
}
