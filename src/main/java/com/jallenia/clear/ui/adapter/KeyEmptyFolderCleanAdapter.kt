package com.jallenia.clear.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/** The empty folders found by the key scan, each path checked while it is in selectedPaths. */
class KeyEmptyFolderCleanAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_empty_folder, list) {
    val selectedPaths: MutableList<String> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageResource(R.id.iv_icon, R.mipmap.ic_slimming_document)
        holder.setText(R.id.tv_path, item)
        holder.getView<ImageView>(R.id.iv_selector).isSelected = item in selectedPaths
    }
}
