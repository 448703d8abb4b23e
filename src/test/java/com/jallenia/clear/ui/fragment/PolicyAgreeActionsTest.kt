/*
 * Checks that invoking the single shared PolicyAgreeTrackingAction instance, with no arguments,
 * leaves privacy consent recorded as read back from AdLocalCache.
 */
package com.jallenia.clear.ui.fragment

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolicyAgreeActionsTest {
    @Test
    fun trackingActionStoresConsent() {
        PolicyAgreeTrackingAction.instance.invoke()

        assertTrue(AdLocalCache.isPrivacyAgree())
    }
}
