/*
 * Robolectric tests drive LightActivity's flash switch against a shadowed CameraManager. start
 * registers shadow cameras whose FLASH_INFO_AVAILABLE is set per id, then sets up the activity,
 * and torch reads the shadow's torch mode for camera "0". Most tests grant CAMERA first, click the
 * switch and advance the main looper's clock to watch the torch toggle. Torch callbacks registered
 * on the same manager count, or fail on, every torch switch made after the point where they are
 * added.
 */
package com.jallenia.clear.ui.activity

import android.Manifest
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LightActivityTest {
    /**
     * One application instance per test, shared by the permission grants, the CameraManager lookup
     * and the intent in start.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val cameras = app.getSystemService(CameraManager::class.java)

    /** The back camera's torch; one never switched is off. */
    private fun torch() = runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false)

    /** By default a phone with a front camera without flash and a back camera with one. */
    private fun start(cameraFlashes: List<Pair<String, Boolean>> = listOf("1" to false, "0" to true)): ActivityController<LightActivity> {
        ShadowEnvironment.addExternalDir("sdcard")
        for ((id, flash) in cameraFlashes) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            // The default list gives camera "1" no flash and camera "0" a flash, so only "0" can
            // carry a torch.
            shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
            shadowOf(cameras).addCamera(id, characteristics)
        }
        // setup() runs the whole lifecycle to a resumed, visible activity, so the switch view
        // exists as soon as this returns.
        return Robolectric.buildActivity(LightActivity::class.java, Intent(app, LightActivity::class.java)).setup()
    }

    @Test
    fun theSwitchBlinksTheBackTorchUntilSwitchedOff() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = start().get()
        val switch = screen.findViewById<View>(R.id.iv_flash_light_switch)

        switch.performClick()
        // idle() runs the tasks that are already due without moving the clock, so the first
        // torch-on is checked before any blink delay passes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(torch())
        // createdFromResId shows which drawable resource the switch ImageView in the binding was
        // inflated from.
        assertEquals(R.drawable.ic_light_switch_on, shadowOf(screen.dataBinding.ivFlashLightSwitch.drawable).createdFromResId)
        // The clock moves in one-second steps: the torch is on at 0 ms, off at 1000 ms and on
        // again at 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(torch())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(torch())

        switch.performClick()
        // Three seconds covers more than one blink period, so the torch would be seen on if the
        // loop kept running after the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertFalse(torch())
        assertEquals(R.drawable.ic_light_switch_off, shadowOf(screen.dataBinding.ivFlashLightSwitch.drawable).createdFromResId)
    }

    @Test
    fun leavingTheBlinkingScreenEndsTheBlinkWithTheTorchOff() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = start()
        screen.get().findViewById<View>(R.id.iv_flash_light_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(torch())
        // The controller steps through pause, stop and destroy in that order, as Android does when
        // the screen is left.
        screen.pause().stop().destroy()
        // A blink loop that goes on switches the torch again; the first such switch throws past its catch, ending it
        var switchesAfterLeaving = 0
        // The callback is added only after destroy, so it counts only torch changes made once the
        // screen is gone; the null handler delivers on the current looper.
        cameras.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                switchesAfterLeaving++
                throw AssertionError("the torch blinks on after the screen is left")
            }
        }, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        // Zero switches and an off torch mean the blink loop neither runs on nor leaves the torch
        // lit.
        assertEquals(0, switchesAfterLeaving)
        assertFalse(torch())
    }

    @Test
    fun withoutTheCameraPermissionItAsksAndLeavesTheTorchOff() {
        // No permission is granted here, so the click must end in a runtime permission request.
        val screen = start().get()
        screen.findViewById<View>(R.id.iv_flash_light_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // lastRequestedPermission records the permissions of the most recent requestPermissions
        // call from this activity.
        assertTrue(Manifest.permission.CAMERA in shadowOf(screen).lastRequestedPermission.requestedPermissions)
        assertFalse(torch())
    }

    @Test
    fun withoutAFlashTheSwitchStaysOff() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The only camera has no flash, so the back torch "0" does not exist.
        val screen = start(listOf("1" to false)).get()
        fun switchIcon() = shadowOf(screen.dataBinding.ivFlashLightSwitch.drawable).createdFromResId
        screen.findViewById<View>(R.id.iv_flash_light_switch).performClick()
        // Runs the permission answer, stopping at a switch turned on before its blink loop gets the thread
        val looper = shadowOf(Looper.getMainLooper())
        // The icon is read before each single task, so the loop stops on the first task that
        // changes it; the assertion after it then fails if that change was to anything but off.
        while (!looper.isIdle && switchIcon() == R.drawable.ic_light_switch_off) looper.runOneTask()
        assertEquals(R.drawable.ic_light_switch_off, switchIcon())
    }

    @Test
    fun aTorchThatFailsIsTriedOncePerBlinkWithoutHoldingTheScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = start().get()
        // The camera is busy from the first switch on
        var tries = 0
        cameras.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                // Each try throws as the camera would when busy; after 20 tries the failure
                // switches to an AssertionError, which marks a retry loop with no pause.
                if (++tries > 20) throw AssertionError("the torch is retried without a pause")
                throw IllegalStateException("camera in use")
            }
        }, null)
        screen.findViewById<View>(R.id.iv_flash_light_switch).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        // At one try per one-second blink, three seconds allow between 1 and 4 tries, for example
        // at 0, 1000, 2000 and 3000 ms.
        assertTrue(tries in 1..4)
        // The final click must still be handled after the failed tries; a throw here fails the
        // test.
        screen.findViewById<View>(R.id.iv_flash_light_switch).performClick()
    }
}
