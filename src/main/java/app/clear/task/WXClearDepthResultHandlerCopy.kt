/*
 * Does the same work as WXClearDepthResultHandler: it saves the list and size for the key, then
 * calls updateItemSize with the size and key.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.WXClearDepthActivity

import java.util.concurrent.CopyOnWriteArrayList

class WXClearDepthResultHandlerCopy(private val activity: WXClearDepthActivity) : (String, CopyOnWriteArrayList<Any>, Long) -> Unit {
	override fun invoke(key: String, result: CopyOnWriteArrayList<Any>, selectedSize: Long) {
		activity.pendingLists[key] = result
		activity.cacheSizes[key] = selectedSize
		activity.updateItemSize(selectedSize, key)
	}
}
