package androidx.room

import ad.loader.AdLoaders
import android.widget.FrameLayout
import com.jallenia.clear.ui.activity.WXClearActivity

// 按类型分发执行的 Runnable
class d(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        // Loads a feed ad into c as a FrameLayout.
        when (a) {
            else -> AdLoaders.loadFeedAd(
                b as WXClearActivity,
                c as FrameLayout
            )
        }
    }
}
