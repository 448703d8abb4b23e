package com.jallenia.clear.ui.fragment

import com.jallenia.clear.adapter.DepthFileAdapter

/** The shredder's audio page, filled from the scan's audio list. */
class DestroyMusicFragment : DestroyListFragment(2, "MP3_KEY") {
    override fun createAdapter() = DepthFileAdapter(displayFiles, ::onItemSelected)

    class DeleteConfirmCallback(private val fragment: DestroyMusicFragment) : () -> Unit {
        override fun invoke() = fragment.shred()
    }
}
