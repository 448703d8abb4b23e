/*
 * Refreshes the adapter and writes selectedCount into the delete and erase button labels; the
 * empty layout is only ever shown here, never hidden again.
 */
package app.clear.task

import android.view.View
import com.jallenia.clear.ui.activity.LocationImageListActivity

/** Main 调度：更新适配器和按钮，无数据时显示空布局。 */
fun locationUiCoroutine(activity: LocationImageListActivity) {
    if (activity.savedLocations.size == 0) {
        activity.requireBinding().layoutEmpty.visibility = View.VISIBLE
    }
    activity.mAdapter.notifyDataSetChanged()
    activity.requireBinding().tvDelete.text = "删除(${activity.selectedCount})"
    activity.requireBinding().tvErase.text = "擦除位置(${activity.selectedCount})"
}
