/*
 * Does the same work as QQClearResultHandler: it records the list and total for the key, then
 * calls QQClearActivity.updateItemSize with the same values.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.QQClearActivity

import java.util.concurrent.CopyOnWriteArrayList

class QQClearResultHandlerCopy(private val activity: QQClearActivity) : (String, CopyOnWriteArrayList<Any?>, Long) -> Unit {
    override fun invoke(key: String, result: CopyOnWriteArrayList<Any?>, total: Long) {
        activity.selectedItemLists[key] = result
        activity.itemSizes[key] = total
        QQClearActivity.updateItemSize(activity, key, total, 1)
    }
}
