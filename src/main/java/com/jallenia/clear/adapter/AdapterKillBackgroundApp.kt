/*
 * Binds running-app rows by drawing only each item's icon and hiding the selection marker. The
 * no-argument constructor passes layout id 0 to the base adapter.
 */
package com.jallenia.clear.adapter

import entity.RunningAppItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

class AdapterKillBackgroundApp : BaseQuickAdapter<RunningAppItem, BaseViewHolder>{
    constructor() : super(0)

    constructor(layoutResId: Int, data: MutableList<RunningAppItem>?) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: RunningAppItem) {
        holder.setImageDrawable(R.id.appIcon, item.icon)
        // The marker is hidden on every bind, so no row of this list shows selection.
        holder.setVisible(R.id.iv_select,false)
    }
}
