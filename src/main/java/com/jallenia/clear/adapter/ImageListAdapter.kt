/*
 * Shows one picture per row: Glide loads it from the item's path and shows a placeholder until it
 * arrives, and the select icon mirrors the item's selected flag. The caller supplies the layout,
 * so that layout must contain views with ids iv_image and iv_select, or binding fails.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.model.ImageListModel

/**
 * 图片列表适配器
 */
class ImageListAdapter(layoutResId: Int, list: MutableList<ImageListModel>?) :
    BaseQuickAdapter<ImageListModel, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: ImageListModel) {
        val imgPicture = holder.itemView.findViewById<ImageView>(R.id.iv_image)
        Glide.with(imgPicture)
            .load(item.path)
            .placeholder(R.mipmap.img_empty)
            .into(imgPicture)
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.selected
    }
}
