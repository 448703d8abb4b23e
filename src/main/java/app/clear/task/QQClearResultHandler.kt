/*
 * Stores a scan result list and its total size for one key in QQClearActivity's maps, then asks
 * the activity's static helper to update that item's size.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.QQClearActivity

import java.util.concurrent.CopyOnWriteArrayList

class QQClearResultHandler(private val activity: QQClearActivity) : (String, CopyOnWriteArrayList<Any?>, Long) -> Unit {
    override fun invoke(key: String, result: CopyOnWriteArrayList<Any?>, total: Long) {
        activity.selectedItemLists[key] = result
        activity.itemSizes[key] = total
        QQClearActivity.updateItemSize(activity, key, total, 1)
    }
}
