/*
 * Binds app rows with a name and a formatted size. The icon is not stored on the item: it is
 * fetched from ObservableManager by package name at bind time.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.beltafen.ObservableManager
import entity.AppInfoItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import format.FileSizeFormatter

class AppInformationAdapter(appLists:MutableList<AppInfoItem>) :
    BaseQuickAdapter<AppInfoItem, BaseViewHolder>(R.layout.item_app_infomation, appLists) {

	override fun convert(holder: BaseViewHolder, item: AppInfoItem) {
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
        // When findAppBean gives null, null is passed to Glide rather than the load being skipped.
        Glide.with(ivIcon).load(ObservableManager.getInstance().findAppBean(item.packageName)?.icon).into(ivIcon)
        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tv_size, FileSizeFormatter.format(2, item.size))
	}
}
