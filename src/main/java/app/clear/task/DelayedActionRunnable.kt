package app.clear.task

import ad.loader.AdLoaders
import android.widget.FrameLayout
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.jallenia.clear.ui.activity.QQClearActivity

/**
 * Type 0 loads a feed ad into the container. Any other type passes first and second on to
 * FragmentStrictMode.a.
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
            else -> FragmentStrictMode.a(first as String, second as Violation)
        }
    }
}
