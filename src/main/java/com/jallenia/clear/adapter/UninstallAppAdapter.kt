/*
 * Fills each installed-app row from a MapUtils item, putting its name and its package name into
 * the row layout that the caller passes in.
 */
package com.jallenia.clear.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import model.MapUtils

/** Rows of the installed-app list: name and package. */
class UninstallAppAdapter(layoutResId: Int, list: MutableList<MapUtils>) :
    BaseQuickAdapter<MapUtils, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: MapUtils) {
        // The caller's layout must hold both tv_name and tv_package.
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_package, item.packageName)
    }
}
