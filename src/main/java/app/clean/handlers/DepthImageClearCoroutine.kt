/*
 * Clears the selection in a DepthImageFragment. Each selected item is flagged as deleted and its
 * size is taken off the running total. The six groups are then pruned on the IO dispatcher. Only
 * after that finishes are the selection state, select-all icon, clear bar and adapter reset, all
 * while the loading dialog is showing.
 */
package app.clean.handlers

import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.fragment.DepthImageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.clearFile(fragment: DepthImageFragment) {
    fragment.loadingDialog?.show()
    // Mark the selected items as deleted and take their size off the total
    for (item in fragment.selectedList) {
        item.isDeleted = true
        // For a total of 500 and selected sizes 100 and 50, totalSize ends at 350.
        fragment.totalSize = fragment.totalSize - item.size
    }
    // await() suspends until every group is pruned, so the adapter refresh below sees the pruned
    // groups rather than the old ones.
    async(Dispatchers.IO) {
        sysData(fragment)
    }.await()
    fragment.selectedList.clear()
    fragment.selectedSize = 0
    fragment.isAllSelected = false
    fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
    if (fragment.binding.llClear.visibility != View.GONE) fragment.binding.llClear.visibility = View.GONE
    fragment.adapter?.notifyDataSetChanged()
    fragment.loadingDialog?.dismiss()
}

/**
 * Passes each of the six groups to removeDeletedFiles, one after another, on whatever dispatcher
 * the caller uses.
 */
private suspend fun sysData(fragment: DepthImageFragment) {
    fragment.removeDeletedFiles(fragment.firstGroup)
    fragment.removeDeletedFiles(fragment.secondGroup)
    fragment.removeDeletedFiles(fragment.thirdGroup)
    fragment.removeDeletedFiles(fragment.fourthGroup)
    fragment.removeDeletedFiles(fragment.fifthGroup)
    fragment.removeDeletedFiles(fragment.sixthGroup)

}
