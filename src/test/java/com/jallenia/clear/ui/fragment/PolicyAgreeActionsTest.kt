package com.jallenia.clear.ui.fragment

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolicyAgreeActionsTest {
    private var eventsBefore = 0

    @Before
    fun setUp() {
        eventsBefore = MobclickAgent.recordedEvents.size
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
