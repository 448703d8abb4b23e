/*
 * Fills each tool tile's icon and title; the row layout is passed in, so any tools section can use
 * its own tile layout.
 */
package com.jallenia.clear.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import model.ToolItem

/** The tool tiles of a tools section. */
class ToolsAdapter(layoutResId: Int, items: MutableList<ToolItem>) : BaseQuickAdapter<ToolItem, BaseViewHolder>(layoutResId, items) {
    override fun convert(holder: BaseViewHolder, item: ToolItem) {
        holder.setImageResource(R.id.iv_tool_icon, item.icon)
        holder.setText(R.id.tv_tool_title, item.title)
    }
}
