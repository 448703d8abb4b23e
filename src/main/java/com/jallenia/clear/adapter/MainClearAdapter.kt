package com.jallenia.clear.adapter

import android.widget.TextView
import entity.ClearItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/**
 * Binds a ClearItem row by clearing its icon and texts and handing the row's tips view to the
 * item. It is built through a protected constructor that passes layout id 0.
 */
class MainClearAdapter protected constructor() :
    BaseQuickAdapter<ClearItem, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: ClearItem) {
        holder.setImageResource(R.id.iv_icon, 0)
        holder.setText(R.id.tv_name, null)
        holder.setText(R.id.tv_tips, null)
        // The item keeps this view until a later bind assigns another one. Code that holds the
        // item therefore writes into whichever row last showed it.
        item.tipsView = holder.getView<TextView>(R.id.tv_tips)
    }
}
