/*
 * Starts WebViewActivity with a "url" extra and checks, through the shadow WebView, that the same
 * string is the last URL it loaded.
 */
package com.jallenia.base.view.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun thePageNamedByTheUrlExtraIsLoaded() {
        // About us starts it so for the agreement and policy links
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "file:///android_asset/user_agreement.html")
        // setup() runs create, start and resume, so loading must have happened by the time the
        // activity is resumed.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertEquals("file:///android_asset/user_agreement.html", shadowOf(screen.webView).lastLoadedUrl)
    }
}
