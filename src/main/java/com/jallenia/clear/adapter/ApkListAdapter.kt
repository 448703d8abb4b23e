/*
 * Binds APK rows with a fixed APK icon, the item's name, its selection state and, where the layout
 * has a size view, its formatted size.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import android.widget.TextView
import entity.ApkItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import format.FileSizeFormatter

class ApkListAdapter  constructor(dataList:ArrayList<ApkItem>) :
    BaseQuickAdapter<ApkItem, BaseViewHolder>(R.layout.item_apk_list, dataList) {

	override fun convert(holder: BaseViewHolder, item: ApkItem) {
        holder.setImageResource(R.id.iv_apk, R.mipmap.ic_apk)
        holder.setText(R.id.tv_apk_name, item.name)
        // Only shows item.selected; no click handler is set in this adapter.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.selected

        // The safe call skips the size for any layout where tv_file_size is not found.
        holder.itemView.findViewById<TextView>(R.id.tv_file_size)?.let {
            it.text = FileSizeFormatter.format(2, item.size)
        }


	}
}
