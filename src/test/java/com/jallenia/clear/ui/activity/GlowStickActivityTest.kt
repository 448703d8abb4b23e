/*
 * Opens GlowStickActivity by intent on a device with shared storage. The test checks that the top
 * spacer view is exactly as tall as the screen's statusBarHeight, that the back button is visible,
 * and that tapping the back button finishes the screen.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class GlowStickActivityTest {

    @Test
    fun thePageSpacesItsTopForTheStatusBarAndBackClosesIt() {
        ShadowEnvironment.addExternalDir("sdcard") // a device with shared storage
        // Nothing in the app starts it: Android starts it by its intent
        val intent = Intent(RuntimeEnvironment.getApplication(), GlowStickActivity::class.java)
        val screen = Robolectric.buildActivity(GlowStickActivity::class.java, intent).setup().get()
        val back = screen.findViewById<View>(R.id.iv_back)

        // The height must be positive; otherwise the equality below would also pass for a
        // collapsed spacer of height 0.
        assertTrue(screen.statusBarHeight > 0)
        assertEquals(screen.statusBarHeight, screen.findViewById<View>(R.id.state_top).layoutParams.height)
        assertTrue(back.isShown)
        assertFalse(screen.isFinishing)
        // Before this click the screen is not finishing, so the click alone must finish it.
        back.performClick()
        assertTrue(screen.isFinishing)
    }
}
