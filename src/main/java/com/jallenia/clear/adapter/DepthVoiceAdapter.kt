/*
 * Reuses DepthImageAdapter with the item_depth_file layout and replaces convert, so no thumbnail
 * is loaded.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import model.FileItem
import java.io.File

/** The deep clean's voice rows: the file name and its select mark. */
class DepthVoiceAdapter(list: MutableList<FileItem>, private val onToggle: (FileItem) -> Unit) :
    DepthImageAdapter(list, onToggle, R.layout.item_depth_file) {

    override fun convert(holder: BaseViewHolder, item: FileItem) {
        // Only the last path segment is shown: /a/b/rec.amr shows rec.amr.
        holder.setText(R.id.tv_name, File(item.path).name)
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.selected
        holder.itemView.setOnClickListener { onToggle(item) }
    }
}
