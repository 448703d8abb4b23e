package com.jallenia.clear.adapter

import android.widget.ImageView
import bean.SmsGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/** The SMS clean list: one row per sender, checked or not; an expanded row shows every message. */
class SmsDataAdapter(layoutResId: Int, data: MutableList<SmsGroup>) : BaseQuickAdapter<SmsGroup, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SmsGroup) {
        holder.setText(R.id.tv_address, item.items.firstOrNull()?.address ?: "")
        holder.setText(R.id.tv_count, "${item.items.size}条")
        val bodies = item.items.map { it.body ?: "" }
        holder.setText(R.id.tv_content, if (item.isExpanded) bodies.joinToString("\n") else bodies.firstOrNull() ?: "")
        holder.getView<ImageView>(R.id.but_select).isSelected = item.checked
    }
}
