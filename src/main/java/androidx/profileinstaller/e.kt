package androidx.profileinstaller

import android.content.Context
import androidx.room.QueryInterceptorStatement
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper
import com.google.android.material.carousel.CarouselLayoutManager

// 按类型分发执行的 Runnable
class e(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        // a selects the action and how b is cast; a mismatched pair throws ClassCastException, and
        // any a outside 0 to 3 runs b as a function.
        when (a) {
            0 -> ProfileInstallerInitializer.c(b as Context)
            1 -> QueryInterceptorStatement.e(b as QueryInterceptorStatement)
            2 -> (b as HlsSampleStreamWrapper.Callback).onPrepared()
            3 -> CarouselLayoutManager.k(b as CarouselLayoutManager)
            else -> (b as () -> Unit)()
        }
    }
}
