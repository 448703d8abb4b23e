/*
 * Suspends twice in order: filtering must finish on the IO dispatcher before the UI update reads
 * selectedCount on the main dispatcher.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.LocationImageListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 先在 IO 线程整理位置数据，再回到主线程刷新界面。 */
suspend fun locationLoadCoroutine(activity: LocationImageListActivity) {
    // IO：过滤数据 + 合并已删除数据
    withContext(Dispatchers.IO) {
        locationFilterCoroutine(activity)
    }
    // UI：更新视图
    withContext(Dispatchers.Main) {
        locationUiCoroutine(activity)
    }
}
