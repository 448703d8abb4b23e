/*
 * Binds a MainSafeModel's icon, title and tips text into a row. The only constructor is protected
 * and passes layout id 0 to the base adapter.
 */
package com.jallenia.clear.adapter

import entity.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

class MainOptimizeAdapter protected constructor() :
    BaseQuickAdapter<MainSafeModel, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: MainSafeModel) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_tips, item.tips)
    }
}
