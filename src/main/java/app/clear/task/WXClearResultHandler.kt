/*
 * Records one category's scan result on WXClearActivity, replacing any earlier entry under the
 * same name in both maps, then calls updateItemResult with status 1.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.WXClearActivity
import java.util.concurrent.CopyOnWriteArrayList

class WXClearResultHandler(private val activity: WXClearActivity) : (String, CopyOnWriteArrayList<Any>, Long) -> Unit {
    override fun invoke(categoryName: String, files: CopyOnWriteArrayList<Any>, totalSize: Long) {
        activity.pendingFilesMap[categoryName] = files
        activity.itemSizeMap[categoryName] = totalSize
        WXClearActivity.updateItemResult(activity, categoryName, totalSize, 1)
    }
}
