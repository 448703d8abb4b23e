/*
 * Blinks the camera torch while activity.torchEnabled stays true. Every blinkInterval milliseconds
 * it flips pendingFlash and sets the torch to match, skipping the step when the camera id or
 * manager is null.
 */
package app.clear.task

import android.hardware.camera2.CameraAccessException
import com.jallenia.clear.ui.activity.LightActivity
import kotlinx.coroutines.delay

suspend fun switchOn(activity: LightActivity) {
    if (!activity.torchEnabled) return
    while (true) {
        delay(activity.blinkInterval)
        try {
            val id = activity.cameraId
            val manager = activity.cameraManager
            if (id != null && manager != null) {
                activity.pendingFlash = !activity.pendingFlash
                manager.setTorchMode(id, activity.pendingFlash)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        if (!activity.torchEnabled) break
    }
}
