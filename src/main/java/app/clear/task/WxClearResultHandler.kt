/*
 * Handles a three-argument callback for one of two owners, chosen by kind. Kind 0 reads a key, a
 * file list and a size, stores them in the WXClearActivity maps and refreshes that item. Any other
 * kind clears the MineFragment's isAdShown flag.
 */
package app.clear.task

import ad.loader.Ad
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.MineFragment
import java.util.concurrent.CopyOnWriteArrayList

class WxClearResultHandler(private val kind: Int, private val owner: Any) : (Any?, Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        if (kind != 0) {
            val ad: Ad = first as Ad
            val value: Number = third as Number
            val window: Int = value.toInt()
            var type = (second as Number).toInt()
            val mineFragment = owner as MineFragment
            mineFragment.isAdShown = false
            return Unit
        } else {
            // A first argument that is not a String, or a second that is not a
            // CopyOnWriteArrayList, fails here with ClassCastException.
            val key: String = first as String
            val value = second as CopyOnWriteArrayList<Any>
            val size = third as Number
            // Any Number size becomes a Long; for example, Int 2048 becomes 2048L for both maps
            // and the update call.
            val key1: Long = size.toLong()
            val wxClearActivity = owner as WXClearActivity
            wxClearActivity.pendingFilesMap.put(key, value)
            wxClearActivity.itemSizeMap.put(key, key1)
            WXClearActivity.updateItemResult(wxClearActivity, key, key1, 1)
            return Unit
        }
    }
}
