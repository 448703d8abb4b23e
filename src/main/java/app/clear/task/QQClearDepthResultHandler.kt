package app.clear.task

import com.jallenia.clear.ui.activity.QQClearDepthActivity
import java.util.concurrent.CopyOnWriteArrayList

/** Stores a child scan result and its size, then updates the matching item. */
class QQClearDepthResultHandler(
    private val activity: QQClearDepthActivity,
) : (String, CopyOnWriteArrayList<*>, Long) -> Unit {
    /**
     * Both maps are written before updateItemSize runs for the key. A repeated key overwrites its
     * earlier list and size.
     */
    override operator fun invoke(key: String, result: CopyOnWriteArrayList<*>, size: Long) {
        activity.sizeCache[key] = result
        activity.itemSizes[key] = size
        QQClearDepthActivity.updateItemSize(activity, key, size)
    }
}
