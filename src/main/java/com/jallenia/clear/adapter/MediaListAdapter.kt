/*
 * One adapter shows a mixed list of header rows and picture rows, and picks the layout by the
 * item's type: 0 uses the title layout and 1 uses the image layout. The select icon is set for
 * both kinds.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import media.ImageItem

// 多布局适配器（处理标题/分组与图片）
class MediaListAdapter : BaseMultiItemQuickAdapter<ImageItem, BaseViewHolder>(null) {
    /**
     * A type value with no layout registered here makes the base adapter fail when it creates that
     * row.
     */
    init {
        addItemType(0, R.layout.item_title)
        addItemType(1, R.layout.item_image)
    }

    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        when (item.type) {
            0 -> holder.setText(R.id.tv_title, item.title)
            1 -> {
                val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_image)
                // When fileBean is null, Glide gets a null model and the placeholder stays in
                // place.
                Glide.with(imageView)
                    .load(item.fileBean?.path)
                    .placeholder(R.mipmap.img_empty)
                    .into(imageView)
            }
        }
        // Runs for both types, so item_title must also contain an iv_select view. A header's
        // selection is shown the same way as a picture's.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.isSelected
    }
}
