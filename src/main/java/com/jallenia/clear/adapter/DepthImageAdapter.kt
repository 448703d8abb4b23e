/*
 * Base grid for deep-clean media. It loads each FileItem's path with Glide into iv_file and leaves
 * selection changes to the caller through onToggle. It is open so the video and voice lists can
 * reuse it, the voice list with another layout.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import model.FileItem

/** The deep clean's thumbnail grid; a tap hands the row to [onToggle]. */
open class DepthImageAdapter(
    list: MutableList<FileItem>,
    private val onToggle: (FileItem) -> Unit,
    layoutResId: Int = R.layout.item_all_file_image
) : BaseQuickAdapter<FileItem, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: FileItem) {
        val image = holder.getView<ImageView>(R.id.iv_file)
        // img_empty shows until the image loads.
        Glide.with(image).load(item.path).placeholder(R.mipmap.img_empty).into(image)
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.selected
        // Unlike DepthFileAdapter, the flag is not flipped here; onToggle decides what a tap does.
        holder.itemView.setOnClickListener { onToggle(item) }
    }
}
