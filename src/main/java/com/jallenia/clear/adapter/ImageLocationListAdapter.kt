/*
 * Lists pictures one per row, each with its date, time and location. Every thumbnail is loaded by
 * Glide with one set of request options that all rows share. The date text and the clock text both
 * come from the item's time value, formatted with two patterns. Selection is shown from the item's
 * flag only, and no click handling is attached here.
 */
package com.jallenia.clear.adapter

import util.CloseableUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.model.CommonLocationModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import timeutil.DateFormatter

/**
 * 图片位置列表
 */
class ImageLocationListAdapter : BaseQuickAdapter<CommonLocationModel, BaseViewHolder> {
    /**
     * Computed once when the adapter is built. Both width and height take what
     * CloseableUtils.dpToPx returns for 100 with the app context, so thumbnails are decoded square
     * and then center-cropped.
     */
    val requestOptions: RequestOptions =
        RequestOptions().placeholder(R.mipmap.img_empty)
            .override(
                CloseableUtils.dpToPx(
                    100,
                    App.getContext()
                ), CloseableUtils.dpToPx(100, App.getContext())
            )
            .dontAnimate().dontTransform().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

    constructor(dataList: ArrayList<CommonLocationModel>) : super(
        R.layout.item_location_image,
        dataList
    )

    constructor() : super(0) {
        throw NullPointerException()
    }

    override fun convert(holder: BaseViewHolder, item: CommonLocationModel) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_image)
        Glide.with(imageView)
            .load(item.path)
            .apply(this.requestOptions)
            .into(imageView)

        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.selected
        // One time value feeds both the date text and the clock text, so the two always describe
        // the same moment.
        val time = item.time

        //日期    月日
        val data: String = DateFormatter.format(time, "MM月dd日")
        //时间   时：分
        val time1: String = DateFormatter.format(time, "HH:mm")

        holder.setText(R.id.tv_date, data)
        holder.setText(R.id.tv_location, item.location)
        holder.setText(R.id.tv_time, time1)
    }
}
