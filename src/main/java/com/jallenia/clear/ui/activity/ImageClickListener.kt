package com.jallenia.clear.ui.activity

import bean.SizeItem

/** Picks or unpicks an image of the one-key album clean. */
class ImageClickListener(private val activity: KeyAlbumCleanActivity) : (SizeItem) -> Unit {
    override fun invoke(item: SizeItem) {
        val selected = activity.adapter.selectedItems
        if (!selected.remove(item)) selected.add(item)
        activity.adapter.notifyItemChanged(activity.adapter.data.indexOf(item))
    }
}
