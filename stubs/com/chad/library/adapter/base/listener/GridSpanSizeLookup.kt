// Stand-in for BaseRecyclerViewAdapterHelper 3.x's grid span lookup (com.chad.library, JitPack only).
package com.chad.library.adapter.base.listener

import androidx.recyclerview.widget.GridLayoutManager

fun interface GridSpanSizeLookup {
    fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int
}
