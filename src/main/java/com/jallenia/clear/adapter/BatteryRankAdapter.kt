/*
 * Ranks app usage rows with name, last-used text, duration text and a progress bar scaled against
 * maxValue. Icons come from ObservableManager by package name.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.beltafen.ObservableManager
import entity.AppUsageItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.qmuiteam.qmui.widget.QMUIProgressBar

class BatteryRankAdapter : BaseQuickAdapter<AppUsageItem,BaseViewHolder> {
    /**
     * The scale for every bar: the caller sets it before rows bind, and values above it are capped
     * at full.
     */
    var maxValue:Long = 0L
    constructor() : super(0)

    constructor(layoutResId: Int, data: MutableList<AppUsageItem>?) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: AppUsageItem) {
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
        val progressBar = holder.itemView.findViewById<QMUIProgressBar>(R.id.progress_bar)
        holder.setText(R.id.tv_apk_name, item.name)
        holder.setText(R.id.tv_last_time, item.lastTime)
        holder.setText(R.id.tv_time, item.time)
        // With maxValue 120, progress 45 gives 4500/120 → 37, and progress 150 gives 125, capped
        // to 100.
        val limit = (item.progress * 100 / maxValue).toInt().coerceAtMost(100)
        progressBar.progress = limit
        Glide.with(ivIcon).load(ObservableManager.getInstance().findAppBean(item.packageName)?.icon).into(ivIcon)
    }
}
