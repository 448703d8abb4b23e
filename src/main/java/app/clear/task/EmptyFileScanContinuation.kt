/*
 * Refreshes the empty-file screen after a scan: it shows the file count and, unless the activity
 * is finishing, redraws the list and picks between the empty state and the results.
 */
package app.clear.task

import com.cssg.greenclean.R
import com.jallenia.clear.databinding.ActivityEmptyFileClearBinding
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import kotlinx.coroutines.flow.FlowCollector

class EmptyFileScanContinuation(private val activity: EmptyFileClearActivity) {
    // Shows the file count, then either the result list or the empty state.
    suspend  fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        val emptyFileClearBinding: ActivityEmptyFileClearBinding = activity.dataBinding()
        emptyFileClearBinding.tvCount.setText(activity.tvFileNumber.toString())
        // The count is written even while finishing, but the adapter and visibility changes are
        // skipped then.
        if (!activity.isFinishing) {
            activity.adapter.notifyDataSetChanged()
            if (activity.fileList.isEmpty()) {
                EmptyFileClearActivity.showEmptyState(activity, 0)
            } else {
                emptyFileClearBinding.layoutHeader.setBackgroundResource(R.color.transparent)
                // 0 is View.VISIBLE and 8 is View.GONE, so the list and bottom bar appear and the
                // empty view hides.
                emptyFileClearBinding.recyclerView.setVisibility(0)
                emptyFileClearBinding.emptyView.setVisibility(8)
                emptyFileClearBinding.bottomBar.setVisibility(0)
            }
        }
    }
}
