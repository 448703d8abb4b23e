package com.chad.library.adapter.base.listener

import androidx.recyclerview.widget.GridLayoutManager

fun interface GridSpanSizeLookup {
    fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int
}
