/*
 * Runs one of three actions on b picked by a: 0 and 1 pass b to a static one-letter method of its
 * own class, and any other value schedules three runnables on a BroadbandSpeedActivity's handler.
 */
package androidx.room

import com.jallenia.clear.ui.activity.BroadbandSpeedActivity
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

// 按类型分发执行的 Runnable
class e(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        when (a) {
            0 -> QueryInterceptorDatabase.c(b as QueryInterceptorDatabase)
            1 -> SphericalGLSurfaceView.a(b as SphericalGLSurfaceView)
            else -> {
                val activity = b as BroadbandSpeedActivity
                // Delays of 800, 1600 and 2400 ms space the three posts 800 ms apart on one
                // handler.
                activity.getMHandler().postDelayed(androidx.activity.k_2(3, activity), 800)
                activity.getMHandler().postDelayed(androidx.appcompat.widget.e(2, activity), 1600)
                activity.getMHandler().postDelayed(androidx.appcompat.widget.f(3, activity), 2400)
            }
        }
    }
}
