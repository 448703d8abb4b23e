/*
 * Shows one empty folder per row with its icon and path, and copies the item's selected flag to
 * the selector icon. It attaches no click handling, so a selection change shows only after the row
 * is bound again.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import entity.EmptyDirItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/**
 * 空文件夹适配器
 */
class EmptyFolderAdapter(emptyDirItems: ArrayList<EmptyDirItem>?) :
    BaseQuickAdapter<EmptyDirItem, BaseViewHolder>(R.layout.item_empty_folder, emptyDirItems) {
    override fun convert(holder: BaseViewHolder, item: EmptyDirItem) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_path, item.path)
        holder.itemView.findViewById<ImageView>(R.id.iv_selector).isSelected =
            item.selected
    }
}
