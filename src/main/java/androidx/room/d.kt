package androidx.room

import ad.loader.AdLoaders
import android.graphics.SurfaceTexture
import android.widget.FrameLayout
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.jallenia.clear.ui.activity.WXClearActivity
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

// 按类型分发执行的 Runnable
class d(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        // The expected type of c depends on a, and any a outside 0 to 2 loads a feed ad into c as
        // a FrameLayout.
        when (a) {
            // c must be an Array<String>, or this cast throws ClassCastException.
            0 -> `MultiInstanceInvalidationClient$callback$1`.a(
                b as MultiInstanceInvalidationClient,
                c as Array<String>
            )
            1 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                c as WindowLayoutInfo
            )
            2 -> SphericalGLSurfaceView.b(b as SphericalGLSurfaceView, c as SurfaceTexture)
            else -> AdLoaders.loadFeedAd(
                b as WXClearActivity,
                c as FrameLayout
            )
        }
    }
}
