/*
 * Checks AboutUsActivity's two policy rows and its back arrow. Each row must start WebViewActivity
 * with a "url" extra equal to ConfigUrls.getPrivacyPolicyUrl(), and the back arrow must finish the
 * screen.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.base.view.activity.WebViewActivity
import config.ConfigUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @Test
    fun bothLinksOpenThePolicyPageAndBackCloses() {
        // Gives the Robolectric environment an external storage directory named sdcard before the
        // screen is set up.
        ShadowEnvironment.addExternalDir("sdcard")
        // As the user tab's 关于我们 item starts it
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutUsActivity::class.java)
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().get()
        for (link in listOf(R.id.ll_agreement, R.id.ll_policy)) {
            screen.findViewById<View>(link).performClick()
            // nextStartedActivity removes the intent it returns, so each pass checks only the
            // activity that its own click started.
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(ConfigUrls.getPrivacyPolicyUrl(), page.getStringExtra("url"))
        }
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
