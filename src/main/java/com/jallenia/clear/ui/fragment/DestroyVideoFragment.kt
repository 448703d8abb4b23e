package com.jallenia.clear.ui.fragment

import com.jallenia.clear.adapter.AllVideoFileAdapter
import com.jallenia.clear.bean.FileBean

/** The shredder's video page, filled from the scan's video list. */
class DestroyVideoFragment : DestroyListFragment(1, "MP4_KEY") {
    override val columns = 4

    override fun createAdapter() = AllVideoFileAdapter(displayFiles).also {
        it.listener = object : AllVideoFileAdapter.AllVideoFileClickListener {
            override fun onItemSelected(item: FileBean) = this@DestroyVideoFragment.onItemSelected(item)
        }
    }

    class DestroyVideoClearCallback(private val fragment: DestroyVideoFragment) : () -> Unit {
        override fun invoke() = fragment.shred()
    }
}
