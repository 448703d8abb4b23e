/*
 * Binds battery-optimisation rows with an icon, the app name and an sw_optimize image whose
 * selected state mirrors item.selected.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import entity.AppBatteryItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

class BatteryOptimizeAdapter( list: ArrayList<AppBatteryItem>) :
    BaseQuickAdapter<AppBatteryItem, BaseViewHolder>(R.layout.item_app_optimize, list) {
	override fun convert(holder: BaseViewHolder, item: AppBatteryItem) {
		val ivIcon = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
        Glide.with(ivIcon).load(item.icon).into(ivIcon)
        holder.setText(R.id.tv_name,item.name)
        // Only shows the state; this adapter sets no click handler on the switch.
        holder.itemView.findViewById<ImageView>(R.id.sw_optimize).isSelected = item.selected
    }
}
