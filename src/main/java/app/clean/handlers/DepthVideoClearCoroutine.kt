/*
 * Clears the selection in a DepthVideoFragment. Each selected item is flagged as deleted and its
 * size comes off totalSize. The six groups are pruned on the IO dispatcher and awaited. Only then
 * are the selection, select-all icon, clear bar and adapter reset, with the loading dialog shown
 * throughout.
 */
package app.clean.handlers

import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.clearVideoFile(fragment: DepthVideoFragment) {
    fragment.loadingDialog?.show()
    // Mark the selected items as deleted and take their size off the total
    for (item in fragment.selectedList) {
        item.isDeleted = true
        // Selected sizes 40 and 60 taken from a total of 1000 leave 900.
        fragment.totalSize = fragment.totalSize - item.size
    }
    // Waiting here keeps the notifyDataSetChanged below from running before the groups are pruned.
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
 * Hands the six groups to removeDeletedFiles in a fixed order, on the caller's dispatcher.
 */
private suspend fun sysData(fragment: DepthVideoFragment) {
    fragment.removeDeletedFiles(fragment.firstGroup)
    fragment.removeDeletedFiles(fragment.secondGroup)
    fragment.removeDeletedFiles(fragment.thirdGroup)
    fragment.removeDeletedFiles(fragment.fourthGroup)
    fragment.removeDeletedFiles(fragment.fifthGroup)
    fragment.removeDeletedFiles(fragment.sixthGroup)

}
