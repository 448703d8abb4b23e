/*
 * Flattens every saved location group into dataList and drops entries whose id appears in any
 * deleted group. It then records the remaining count as selectedCount; with no saved groups
 * nothing changes.
 */
package app.clear.task

import android.util.Log
import com.jallenia.clear.ui.activity.LocationImageListActivity

/** IO 调度：展开位置数据，合并已删除数据并剔除对应项。 */
fun locationFilterCoroutine(activity: LocationImageListActivity) {
    if (activity.savedLocations.size > 0) {
        activity.savedLocations.forEach {
            it.locations.forEach  { itX ->
                activity.dataList.add(itX)
            }
        }
        if (activity.deletedLocations.isNotEmpty()) {
            try {
                // For example, five flattened entries with one id match in the deleted groups
                // leave four.
                activity.dataList.removeAll { model ->
                    activity.deletedLocations.flatMap { it.locations }.any { y -> model.id == y.id }
                }
            } catch (e: Exception) {
                Log.e("TAG", "error=" + e.message)
            }
        }
        activity.selectedCount = activity.dataList.size
    }
}
