/*
 * Lists location groups, one row per group, and each row holds a nested four-column grid of that
 * group's pictures. A row's date, time and location come from the group's first picture. Every
 * bind gives the grid a new ImageLocationChildAdapter. The listener set here is copied into child
 * adapters when they are created, so changing it later does not reach grids already bound.
 */
package com.jallenia.clear.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel
import timeutil.DateFormatter

/**
 * 图片列表父适配器
 */
class ImageLocationNewAdapter : BaseQuickAdapter<CommonLocationItemModel, BaseViewHolder> {
    /**
     * Copied into each child adapter at bind time, and only when it is not null.
     */
    var listener: ((android.view.View) -> Unit)? = null

    constructor(layoutResId: Int, list: MutableList<CommonLocationItemModel>?) : super(layoutResId, list)

    constructor() : super(0) {
        throw NullPointerException()
    }

    override fun convert(holder: BaseViewHolder, item: CommonLocationItemModel) {
        val items = item.items
        // An empty group clears this row and shows no date, location or pictures.
        if (items.size <= 0) {
            holder.setText(R.id.tv_date, "")
            holder.setText(R.id.tv_location, "")
            holder.setText(R.id.tv_time, "")
            holder.itemView.findViewById<RecyclerView>(R.id.rcv_picture).setAdapter(null)
            return
        }
        // Only the first picture supplies the header, so later pictures in the group may have
        // other times or places.
        val first = items[0]
        //日期   月日
        val data: String = DateFormatter.format(first!!.time, "MM月dd日")
        //时间
        val time: String = DateFormatter.format(first.time, "HH:mm")
        holder.setText(R.id.tv_date, data)
        holder.setText(R.id.tv_location, first.location)
        holder.setText(R.id.tv_time, time)

        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rcv_picture)
        // The cast needs items to be an ArrayList at runtime, or it throws ClassCastException.
        // holder.layoutPosition tells the child adapter which parent row it belongs to.
        val childAdapter =
            ImageLocationChildAdapter(holder.layoutPosition, items as ArrayList<CommonLocationModel>)
        if (this.listener != null) {
            childAdapter.listener = this.listener
        }
        recyclerView.setAdapter(childAdapter)
        // Four thumbnails per grid line. For example, a group of 10 pictures takes 3 lines: 4, 4
        // and 2.
        recyclerView.setLayoutManager(GridLayoutManager(context, 4))
    }
}
