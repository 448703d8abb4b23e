/*
 * Loads a feed ad into the given container; the fragment's host must be MainActivity or the cast
 * throws.
 */
package com.jallenia.clear.ui.fragment

import android.widget.FrameLayout
import com.jallenia.clear.ui.main.MainActivity
import ad.loader.AdLoaders

internal class ShowMainBannerAdAction(
    private val fragment: MainFragment
) : Function1<FrameLayout, Unit> {
    override fun invoke(container: FrameLayout) {
        AdLoaders.loadFeedAd(fragment.requireActivity() as MainActivity, container)
    }
}
