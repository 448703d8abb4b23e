/*
 * Deletes the fragment's selected files in a suspending call. It shows a loading dialog, flags
 * each selected entry and subtracts its size, then runs clearList over the six file groups on the
 * IO dispatcher and waits for it. Afterwards it resets the selection state and the view in the
 * caller's context.
 */
package app.clean.handlers

import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.fragment.DepthFileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ClearFileCoroutine(
    private val fragment: DepthFileFragment
) {
    suspend fun clearFile(scope: CoroutineScope) {
        fragment.loadingDialog?.show()
        for (fileBean in fragment.selectedList) {
            fileBean.isDeleted = true
            fragment.selectedSize -= fileBean.size
        }

        // Only the list clearing moves to the IO pool. Awaiting it keeps the resets below from
        // running before all six groups are done.
        val job = scope.async(Dispatchers.IO) {
            fragment.clearList(fragment.firstGroupFiles)
            fragment.clearList(fragment.secondGroupFiles)
            fragment.clearList(fragment.thirdGroupFiles)
            fragment.clearList(fragment.fourthGroupFiles)
            fragment.clearList(fragment.fifthGroupFiles)
            fragment.clearList(fragment.sixthGroupFiles)
        }
        job.await()
        fragment.selectedList.clear()
        fragment.totalSize = 0
        fragment.allSelected=false
        fragment.binding.selectAllIcon.setImageResource(R.mipmap.icon_auth_unselect)
        if (fragment.binding.clearLayout.visibility != View.GONE) {
            fragment.binding.clearLayout.visibility = View.GONE
        }
        fragment.depthFileAdapter?.notifyDataSetChanged()
        fragment.loadingDialog?.dismiss()
    }
}
