/*
 * Shows the shredder's video tab in a four-column grid and renames the base filter state for the
 * video dispatchers. The renamed lists keep the popup's order, so firstTypeFiles matches filter 1
 * and fourthTypeFiles matches filter 4.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.clear.adapter.AllVideoFileAdapter
import com.jallenia.clear.bean.FileBean
import com.ralterix.android.tools.loan.LoanActionDispatcher
import com.ralterix.android.tools.loan.LoanClickDispatcher
import com.ralterix.android.tools.loan.LoanClickListener

/** The shredder's video page, filled from the scan's video list. */
class DestroyVideoFragment : DestroyListFragment(1, "MP4_KEY") {
    override val columns = 4
    override val selectAllArm get() = LoanActionDispatcher(this, 9)
    override val filterArm get() = LoanClickListener(this, 4)
    override val shredArm get() = LoanClickDispatcher(this, 9)

    /** The time filter under the video dispatcher's names: 1 to 4 are the popup's time spans. */
    val currentType get() = filterIndex
    /**
     * Each getter filters scannedFiles again on every read against the current clock, so two reads
     * can differ.
     */
    val firstTypeFiles get() = sevenDayFiles
    val secondTypeFiles get() = dayFiles
    val thirdTypeFiles get() = monthFiles
    val fourthTypeFiles get() = monthUpFiles

    override fun createAdapter() = AllVideoFileAdapter(displayFiles).also {
        it.listener = object : AllVideoFileAdapter.AllVideoFileClickListener {
            override fun onItemSelected(item: FileBean) = this@DestroyVideoFragment.onItemSelected(item)
        }
    }

    /**
     * Redraws every row and the count; onItemSelected is the single-row path.
     */
    fun updateSelectedInfo() = updateSelection()

    class DestroyVideoClearCallback(private val fragment: DestroyVideoFragment) : () -> Unit {
        override fun invoke() = fragment.shred()
    }
}
