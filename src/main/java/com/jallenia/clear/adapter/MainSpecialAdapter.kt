/*
 * Binds each MainSafeModel's icon, title and tips into a row. The layout and the starting list
 * come from the caller through the two-argument constructor.
 */
package com.jallenia.clear.adapter

import entity.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

class MainSpecialAdapter : BaseQuickAdapter<MainSafeModel, BaseViewHolder> {
    constructor() : super(0) {
        throw NullPointerException()
    }

    constructor(layoutResId: Int, list: MutableList<MainSafeModel>?) : super(layoutResId, list)

    override fun convert(holder: BaseViewHolder, item: MainSafeModel) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_tips, item.tips)
    }
}
