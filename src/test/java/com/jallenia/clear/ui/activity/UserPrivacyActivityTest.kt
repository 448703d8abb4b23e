/*
 * Checks that the privacy screen's agreement and policy rows each start WebViewActivity, passing a
 * bundled asset page in the url extra.
 */
package com.jallenia.clear.ui.activity

import com.jallenia.base.view.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPrivacyActivityTest {

    @Test
    fun theAgreementAndPolicyRowsOpenTheirPagesInTheWebPage() {
        // An external storage directory is registered before the activity is built, as in the
        // other screen tests.
        ShadowEnvironment.addExternalDir("sdcard")
        // The settings page's 隐私设置 row starts it by its intent (that page waits on its dispatcher)
        val screen = Robolectric.buildActivity(UserPrivacyActivity::class.java).setup().get()

        screen.getBinding().tvAgreement.performClick()
        // Reading nextStartedActivity removes that intent, so the read after the policy tap sees
        // only the policy tap's start.
        val agreement = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("file:///android_asset/user_agreement.html", agreement.getStringExtra("url"))

        screen.getBinding().tvPolicy.performClick()
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(screen).nextStartedActivity.getStringExtra("url"))
    }
}
