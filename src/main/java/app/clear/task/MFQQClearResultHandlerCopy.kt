/*
 * Does the same work as MFQQClearResultHandler: it saves the result list and selected size for the
 * key, then calls updateItemView for that key.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.MFQQClearActivity

import java.util.concurrent.CopyOnWriteArrayList

class MFQQClearResultHandlerCopy(private val activity: MFQQClearActivity) : (String, CopyOnWriteArrayList<Any>, Long) -> Unit {
    override fun invoke(key: String, result: CopyOnWriteArrayList<Any>, selectedSize: Long) {
        activity.scanResults[key] = result
        activity.selectedSizes[key] = selectedSize
        activity.updateItemView(key, selectedSize, 1)
    }
}
