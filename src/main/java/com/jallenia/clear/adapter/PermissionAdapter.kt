/*
 * Lists permissions, showing each one's name and how many apps are in its apps list. It is built
 * through the two-argument constructor, which takes the layout and the list from the caller.
 */
package com.jallenia.clear.adapter

import entity.PermissionItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/**
 * 权限管理列表
 */
class PermissionAdapter : BaseQuickAdapter<PermissionItem, BaseViewHolder> {
    constructor() : super(0) {
        throw NullPointerException()
    }

    constructor(layoutResId: Int, list: MutableList<PermissionItem>?) : super(layoutResId, list)

    override fun convert(holder: BaseViewHolder, item: PermissionItem) {
        holder.setText(R.id.tv_permission_name, item.name)
        // For example, a list of 3 apps shows "3". Appending the empty string only makes the count
        // a String for setText.
        holder.setText(R.id.tv_permission_app_num, item.apps.size.toString() + "")
    }
}
