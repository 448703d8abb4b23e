/*
 * Dispatches a click by the integer actionId to the target object, which each branch casts to the
 * type it expects. Ids 1 to 3 close an activity, and any other id toggles select-all on the
 * currently shown file list of a DestroyMusicFragment. A target that does not match its id throws
 * ClassCastException, so callers must pair each id with the right object.
 */
package com.ralterix.android.tools.netlib

import android.view.View

import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.fragment.DestroyMusicFragment

import java.util.concurrent.CopyOnWriteArrayList

class ListClickListener(val actionId: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            1 -> {
                (target as ApkCleanerActivity).finish()
            }

            2 -> {
                val defaultValue = ImageListActivity2.DEFAULT_VALUE
                (target as ImageListActivity2).finish()
            }

            3 -> {
                (target as PhotoAlbumActivity).finish()
            }

            else -> {
                val self = target as DestroyMusicFragment
                // The clicked view's selected flag holds the select-all state: it is flipped
                // first, then it decides whether every item is selected or cleared.
                v.isSelected = !v.isSelected
                // tabIndex picks the time-bucket list to act on; unknown values fall back to
                // allFiles, so tabIndex 7 acts on every file.
                val fileList = when (self.tabIndex) {
                    0 -> self.allFiles
                    1 -> self.sevenDayFiles
                    2 -> self.dayFiles
                    3 -> self.monthFiles
                    4 -> self.monthUpFiles
                    else -> self.allFiles
                }
                for (item in fileList) {
                    item.selected = v.isSelected
                    self.adapter.notifyDataSetChanged()
                }
                // Deselecting gives selectedFiles a fresh empty list, while selecting makes it
                // refer to the same list object as the tab list rather than a copy.
                self.selectedFiles = if (!v.isSelected) {
                    CopyOnWriteArrayList()
                } else {
                    fileList
                }
                // Runs last, so the fragment sees the new selectedFiles value.
                self.updateSelection()
            }
        }
    }
}
