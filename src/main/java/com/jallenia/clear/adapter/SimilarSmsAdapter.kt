package com.jallenia.clear.adapter

import android.app.Activity
import android.widget.ImageView
import bean.ExpandableGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/** The groups of similar messages: each group with its count, its messages, and whether they are picked. */
class SimilarSmsAdapter(data: MutableList<ExpandableGroup>, activity: Activity) :
    BaseQuickAdapter<ExpandableGroup, BaseViewHolder>(R.layout.item_sms_common_list, data) {
    override fun convert(holder: BaseViewHolder, item: ExpandableGroup) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_count, item.countText)
        holder.setText(R.id.tv_content, item.children.joinToString("\n") { it.name ?: "" })
        holder.getView<ImageView>(R.id.iv_switch).isSelected = item.selected
    }

    /** Redraws the group at [position] after it was selected or cleared as a whole. */
    fun onGroupSelected(position: Int) = notifyItemChanged(position)

    fun onGroupUnselected(position: Int) = notifyItemChanged(position)
}
