package app.clear.task

import ad.loader.AdLoaders
import android.widget.FrameLayout
import com.jallenia.clear.ui.activity.QQClearActivity

/**
 * Type 0 loads a feed ad into the container. (The shrinker's other type, fragment strict mode's
 * internal violation hand-off, is left out: the real library has no such public member.)
 */
class DelayedActionRunnable(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val activity = first as QQClearActivity
                val container = second as FrameLayout
                AdLoaders.loadFeedAd(activity, container)
            }
        }
    }
}
