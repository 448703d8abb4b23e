/*
 * Records one category's scan result: the list goes into pendingLists and its selected size into
 * cacheSizes under the key, then the activity updates that item's size.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.WXClearDepthActivity

import java.util.concurrent.CopyOnWriteArrayList

class WXClearDepthResultHandler(private val activity: WXClearDepthActivity) : (String, CopyOnWriteArrayList<Any>, Long) -> Unit {
    override fun invoke(key: String, result: CopyOnWriteArrayList<Any>, selectedSize: Long) {
        activity.pendingLists[key] = result
        activity.cacheSizes[key] = selectedSize
        activity.updateItemSize(selectedSize, key)
    }
}
