/*
 * Binds location entries with the time as HH:mm, the address, a count sentence and a photo loaded
 * by Glide from imagePath.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.model.CommonLocationModel
import format.DateFormatter

class CommonChildLocationAdapter : BaseQuickAdapter<CommonLocationModel, BaseViewHolder> {
    constructor() : super(0)

    constructor(layoutResId: Int, data: MutableList<CommonLocationModel>?) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: CommonLocationModel) {
        // The pattern leaves out the date, so entries from different days can show the same text.
        holder.setText(R.id.tv_date, DateFormatter.format(item.time,"HH:mm"))
        holder.setText(R.id.tv_addr,item.address)
        // A count of 3 shows "3张图片含有该位置信息".
        holder.setText(R.id.tv_num,item.count.toString()+"张图片含有该位置信息")

        val ivLocation = holder.itemView.findViewById<ImageView>(R.id.iv_location)
        Glide.with(ivLocation).load(item.imagePath).into(ivLocation)
    }
}
