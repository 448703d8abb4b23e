/*
 * Loads each image with Glide and a placeholder, and draws its mark from whether the item is in
 * selectedItems. The adapter never changes selectedItems itself, so the listener's owner must add
 * or remove items and then refresh the rows.
 */
package com.jallenia.clear.ui.adapter

import android.widget.ImageView
import bean.SizeItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/** The one-key album grid; the select mark hands its image to [clickListener]. */
class KeyImageCleanAdapter(list: ArrayList<SizeItem>) :
    BaseQuickAdapter<SizeItem, BaseViewHolder>(R.layout.item_image, list) {

    val selectedItems = ArrayList<SizeItem>()
    /**
     * Another name for the same list.
     */
    val selectedList: ArrayList<SizeItem> get() = selectedItems
    var clickListener: ((SizeItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SizeItem) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        Glide.with(image).load(item.path).placeholder(R.mipmap.img_empty).into(image)
        holder.getView<ImageView>(R.id.iv_select).apply {
            isSelected = item in selectedItems
            // The listener is set on every bind, which replaces the one left from the item the
            // recycled view showed before.
            setOnClickListener { clickListener?.invoke(item) }
        }
    }
}
