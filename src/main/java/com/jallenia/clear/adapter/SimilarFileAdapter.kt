/*
 * Builds each group's file rows by hand inside ll_items instead of using a nested list. Selection
 * is kept on each file, and a tap updates the check view directly without rebinding the group.
 */
package com.jallenia.clear.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.FileGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity

/** The duplicate-file groups: a group's name and size over its files, each with a check mark that toggles it. */
class SimilarFileAdapter(list: ArrayList<FileGroup>, private val activity: RepeatBixFileClearActivity) :
    BaseQuickAdapter<FileGroup, BaseViewHolder>(R.layout.item_similar_file, list) {
    override fun convert(holder: BaseViewHolder, item: FileGroup) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_size, item.sizeText)
        val files = holder.getView<LinearLayout>(R.id.ll_items)
        // Cleared first, because a recycled holder still holds the rows of the group it showed
        // before.
        files.removeAllViews()
        for (file in item.items) {
            // Inflated against ll_items with attach set to false, so the row gets the parent's
            // layout params before it is added below.
            val row = LayoutInflater.from(activity).inflate(R.layout.item_file_infomation, files, false)
            row.findViewById<TextView>(R.id.tv_name).text = file.path
            row.findViewById<TextView>(R.id.tv_size).text = file.sizeText
            val check = row.findViewById<ImageView>(R.id.iv_selector)
            check.isSelected = file.selected
            check.setOnClickListener {
                // Setting the file's flag and the view together keeps the mark right without
                // notifying the adapter; the group's name and size stay as they were.
                file.selected = !file.selected
                it.isSelected = file.selected
            }
            files.addView(row)
        }
    }
}
