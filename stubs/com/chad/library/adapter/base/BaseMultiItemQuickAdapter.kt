// Stand-in for BaseRecyclerViewAdapterHelper 3.x's multi-layout adapter (com.chad.library, JitPack
// only): each row's layout is picked by its item's itemType.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Inflates each row from the layout addItemType mapped to its item's itemType; unmapped types
 * inflate id 0.
 */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layouts.get(viewType), parent, false))
}
