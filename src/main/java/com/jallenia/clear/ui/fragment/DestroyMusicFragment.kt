/*
 * Shows the shredder's audio tab as a one-column list, with its three buttons wired to dispatcher
 * arms and its rows to the base selection handler.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.clear.adapter.DepthFileAdapter
import com.ralterix.android.tools.netlib.ListClickListener
import com.ralterix.android.tools.netlib.PopupClickListener
import com.ralterix.android.tools.netlib.TrashClickListener

/** The shredder's audio page, filled from the scan's audio list. */
class DestroyMusicFragment : DestroyListFragment(2, "MP3_KEY") {
    override val selectAllArm get() = ListClickListener(4, this)
    override val filterArm get() = PopupClickListener(this, 5)
    override val shredArm get() = TrashClickListener(7, this)
    /**
     * This is the time-filter index (0 to 4) under another name, not the page's tab position,
     * which is 2.
     */
    val tabIndex get() = filterIndex

    override fun createAdapter() = DepthFileAdapter(displayFiles, ::onItemSelected)

    class DeleteConfirmCallback(private val fragment: DestroyMusicFragment) : () -> Unit {
        override fun invoke() = fragment.shred()
    }
}
