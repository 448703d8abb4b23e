package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.view.View
import com.cssg.greenclean.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClearPunchCardActivityTest {

    @Test
    fun theBackButtonShowsAndClosesThePage() {
        // A freshly installed app on a device with shared storage: no all-files access yet
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT
        )
        // As OpenClearPunchCardAction starts it from the tools tab
        val intent = Intent(app, ClearPunchCardActivity::class.java)
        val screen = Robolectric.buildActivity(ClearPunchCardActivity::class.java, intent).setup().get()
        val back = screen.findViewById<View>(R.id.iv_back)!!

        assertTrue(back.isShown)
        assertFalse(screen.isFinishing)
        back.performClick()
        assertTrue(screen.isFinishing)
    }
}
