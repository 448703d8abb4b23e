package com.jallenia.clear.ui.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.provider.Settings
import app.beltafen.ObservableManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PolicySettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // With all-files access, resuming the screen starts the shared scan: stop it and drop what it found
        val manager = ObservableManager.getInstance()
        manager.handlerThread?.let { it.quit(); it.join(5000) }
        manager.handlerThread = null
        manager.fileCache.clear()
    }

    /** The all-files access switch in the device's settings. */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)

    @Test
    fun rowsShowEachPermissionAndOpenTheAppsSettingsAndTheStateIsReadAgainOnReturn() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE) // phone granted, all-files access not
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        // The user tab's permission row starts it by this intent
        val controller = Robolectric.buildActivity(PolicySettingActivity::class.java,
            Intent(app, PolicySettingActivity::class.java)).setup()
        val screen = controller.get()
        val binding = screen.getBinding()
        assertEquals("已开启", binding.txtTips.text.toString())
        assertEquals("未开启", binding.txtStorageTips.text.toString())

        binding.contentProtectStorage.performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        // The user allows all-files access on that page and comes back
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        controller.pause().resume()
        assertEquals("已开启", binding.txtStorageTips.text.toString())
    }
}
