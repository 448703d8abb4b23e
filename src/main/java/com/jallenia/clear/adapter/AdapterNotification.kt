/*
 * Binds each NotificationInfo to an item_notification row; the package name is not shown.
 */
package com.jallenia.clear.adapter

import bean.NotificationInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/** Rows of the collected notifications: title, text and when each was posted. */
class AdapterNotification(list: MutableList<NotificationInfo>) :
    BaseQuickAdapter<NotificationInfo, BaseViewHolder>(R.layout.item_notification, list) {
    /**
     * Title, text and time are set exactly as stored, with no formatting here.
     */
    override fun convert(holder: BaseViewHolder, item: NotificationInfo) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.time)
    }
}
