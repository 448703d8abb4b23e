/*
 * Lists FileBean rows for a file list. Selection is stored on each FileBean, and the caller learns
 * of each change through onSelected.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import util.FileSizeFormatter

/** File rows (name, size, select mark); a tap flips the row's selection. */
class DepthFileAdapter(list: MutableList<FileBean>, private val onSelected: (FileBean) -> Unit) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_depth_file, list) {

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_size, FileSizeFormatter.format(2, item.size))
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.selected
        holder.itemView.setOnClickListener {
            // The flag flips before the callback, so onSelected sees the new state; the mark
            // itself updates only when the row binds again.
            item.selected = !item.selected
            onSelected(item)
        }
    }
}
