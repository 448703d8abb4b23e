/*
 * Binds each local file group into a row with its icon, name, source and size text. The selector
 * icon's selected state is copied from the item. No click handling is attached here, so a row's
 * look changes only when it is bound again after its item changes.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import entity.FileGroupItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/**
 * 本地文件列表适配器
 */
class FileInformationAdapter(appLists: MutableList<FileGroupItem>) :
    BaseQuickAdapter<FileGroupItem, BaseViewHolder>(R.layout.item_file_infomation, appLists) {
    override fun convert(holder: BaseViewHolder, item: FileGroupItem) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_from, item.from)
        holder.setText(R.id.tv_size, item.size)
        holder.itemView.findViewById<ImageView>(R.id.iv_selector).isSelected =
            item.selected
    }
}
