package com.jallenia.clear.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import model.MenuItem2

/** Menu rows of the user tab and the settings page, in the row layout the caller picks. */
class UserFunctionAdapter(layoutResId: Int, list: MutableList<MenuItem2>) :
    BaseQuickAdapter<MenuItem2, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: MenuItem2) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<TextView>(R.id.tv_title).textSize = item.textSize.toFloat()
        holder.setImageResource(R.id.iv_icon, item.icon)
    }
}
