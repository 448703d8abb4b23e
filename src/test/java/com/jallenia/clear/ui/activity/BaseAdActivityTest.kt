package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.app.Application
import app.beltafen.ObservableManager
import config.AppContextHolder
import org.junit.Assert.assertNull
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
class BaseAdActivityTest {

    @Test
    fun withAllFilesAccessAScreenStartsTheStorageWatcherAndItsDestroyStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app) // App.onCreate's part
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        val controller = Robolectric.buildActivity(ClearPunchCardActivity::class.java).setup()
        val manager = ObservableManager.getInstance()

        assertTrue(manager.handlerThread!!.isAlive)
        controller.pause().stop().destroy()
        assertNull(manager.handlerThread)
    }
}
