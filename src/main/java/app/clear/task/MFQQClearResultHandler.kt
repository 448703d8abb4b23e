/*
 * Takes in one scan category's result: it stores the list and its selected size under the key in
 * the activity's maps, then refreshes that category's item view.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.MFQQClearActivity

import java.util.concurrent.CopyOnWriteArrayList

class MFQQClearResultHandler(private val activity: MFQQClearActivity) : (String, CopyOnWriteArrayList<Any>, Long) -> Unit {
    override fun invoke(key: String, result: CopyOnWriteArrayList<Any>, selectedSize: Long) {
        activity.scanResults[key] = result
        activity.selectedSizes[key] = selectedSize
        activity.updateItemView(key, selectedSize, 1)
    }
}
