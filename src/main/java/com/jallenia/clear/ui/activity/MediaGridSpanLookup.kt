package com.jallenia.clear.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

/** The media list's spans: a day title takes the whole row, a file one cell. */
class MediaGridSpanLookup : GridSpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int =
        if (viewType == 0) gridLayoutManager.spanCount else 1
}
