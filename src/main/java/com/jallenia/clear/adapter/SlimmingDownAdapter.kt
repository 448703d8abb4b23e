package com.jallenia.clear.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import model.SlimmingItem

/** The category grid of the slimming screens: icon, title and file count of each category. */
class SlimmingDownAdapter(list: ArrayList<SlimmingItem>) :
    BaseQuickAdapter<SlimmingItem, BaseViewHolder>(R.layout.item_slimming_down, list) {
    override fun convert(holder: BaseViewHolder, item: SlimmingItem) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_name, item.title)
        item.countView = holder.getView<TextView>(R.id.tv_count).also { it.text = item.count.toString() }
    }
}
