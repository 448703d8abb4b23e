// Stand-in for BaseRecyclerViewAdapterHelper 3.x's MultiItemEntity (com.chad.library, JitPack only).
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
