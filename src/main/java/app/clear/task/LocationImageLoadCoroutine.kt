package app.clear.task

import android.util.Log
import androidx.core.view.isVisible
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class   LocationImageLoadCoroutine(private val activity: LocationImageNewActivity) {
    suspend fun invoke() {
        // Lists are rebuilt on the Main dispatcher because the adapter reads them; views are touched in the Main block below.
        withContext(Dispatchers.Main) {
            if (activity.savedLocations.size > 0) {
                activity.dataList.clear()
                activity.dataList.addAll(activity.savedLocations)

                // Deleted locations are removed from every group. After
                // that, selectedCount counts only the locations that remain.
                if (!activity.deletedLocations.isEmpty()) {
                    try {
                        // Drop every location that is already in the deleted list
                        for (groupData2 in activity.dataList) {
                            val realIterator3 = groupData2.locations.iterator()
                            while (realIterator3.hasNext()) {
                                val location = realIterator3.next()
                                // Matching is by id and scans the deleted list once for each
                                // location.
                                if (activity.deletedLocations.flatMap { it.locations }.find { it.id == location.id } != null) {
                                    realIterator3.remove()
                                }
                            }
                        }
                    } catch (e2: Exception) {
                        Log.e("TAG", "error=${e2.message}")
                    }
                }
                // E.g. groups with 3 and 2 remaining locations give 5.
                val total = activity.dataList.sumOf { it.locations.size }
                activity.selectedCount=total
            }
            }
        withContext(Dispatchers.Main) {
            when {
                // With no saved locations, selectedCount is not recomputed, so the labels show the
                // value it already held.
                activity.savedLocations.size == 0 ->
                    activity.dataBinding().emptyView.isVisible = true
            }
            activity.mAdapter.notifyDataSetChanged()
            activity.dataBinding().tvDelete.setText("删除(${activity.selectedCount})")
            activity.dataBinding().tvErase.setText("擦除位置(${activity.selectedCount})")
        }
    }
}
