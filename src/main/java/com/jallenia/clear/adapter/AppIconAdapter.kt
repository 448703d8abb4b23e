/*
 * Binds an icon grid of apps. Each row hides its selection marker, and Glide loads item.icon. The
 * constructors match the running-app adapter: layout 0, or a given layout with an optional list.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import entity.AppItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

class AppIconAdapter : BaseQuickAdapter<AppItem, BaseViewHolder> {
    constructor() : super(0)

    constructor(layoutResId: Int, data: MutableList<AppItem>?) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: AppItem) {
        holder.setVisible(R.id.iv_select, false)
        val appIcon = holder.itemView.findViewById<ImageView>(R.id.appIcon)
        // Glide is handed item.icon directly as the model, whatever type it holds.
        Glide.with(appIcon).load(item.icon).into(appIcon)
    }
}
