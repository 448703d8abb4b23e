/*
 * Shows ToolFragment in a bare FragmentActivity and checks that each of three tiles starts its
 * screen. It then builds ScreenLightActivity directly to check that it sets full window brightness
 * and finishes on its back button.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.ClearPunchCardActivity
import com.jallenia.clear.ui.activity.LuckyWheelActivity
import com.jallenia.clear.ui.activity.ScreenLightActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {

    @Test
    fun eachTileOpensItsTool() {
        // No screen in the app hosts the tab: shown in a plain activity, the host's part
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        for ((tile, screen) in listOf(
            R.id.ll_punch_card to ClearPunchCardActivity::class.java,
            R.id.ll_lucky_wheel to LuckyWheelActivity::class.java,
            R.id.ll_screen_light to ScreenLightActivity::class.java
        )) {
            // nextStartedActivity takes the intent off the queue, so each pass reads only the
            // start caused by its own tap.
            host.findViewById<View>(tile).performClick()
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theScreenLightShinesAtFullBrightness() {
        // Registers an sdcard external directory in the shadow environment before the activity is
        // built.
        ShadowEnvironment.addExternalDir("sdcard")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScreenLightActivity::class.java)
        val screen = Robolectric.buildActivity(ScreenLightActivity::class.java, intent).setup().get()
        // A window's screenBrightness runs from 0 to 1, and a negative value means the system
        // setting applies; 1f is the top of that range.
        assertEquals(1f, screen.window.attributes.screenBrightness)
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(true, screen.isFinishing)
    }
}
