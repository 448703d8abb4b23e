/*
 * Handles two callbacks for one BaseAdActivity. A child click on a list row toggles that row's
 * selection in FreeApkClearActivity, then refreshes the select-all header and the summary.
 * onGranted passes a result to NotificationManagerActivity. Each callback casts the same activity
 * to a different subclass, so an instance works only with the callback that matches its activity
 * type.
 */
package app.clear.task

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.BaseAdActivity
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import java.util.ArrayList

class FreeApkItemClickListener(
    private val activity: BaseAdActivity<*, *>
) : com.chad.library.adapter.base.listener.OnItemChildClickListener, j4.f {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val self = (activity as FreeApkClearActivity)
        val entry = self.itemList[position]
        // The entry is read before the id check, so position must be valid in itemList even for
        // clicks on other child views.
        if (view.id != R.id.iv_select) return

        entry.selected = !entry.selected
        self.mAdapter.notifyItemChanged(position)

        val count = self.mAdapter.data.count { it.selected }
        val total = self.mAdapter.data.size

        val headerView = self.binding.selectAll
        // The header is selected only when every row is selected. For example, 3 of 4 selected
        // leaves it unselected, while an empty list (0 of 0) marks it selected.
        headerView.isSelected = count == total

        self.updateSelectionSummary()
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // The cast requires the caller to pass an ArrayList instance.
        val pktList = (permissions) as ArrayList<String>
        val fragment = (activity) as NotificationManagerActivity
        fragment.onPermissionGranted(pktList, allGranted)
    }

}
