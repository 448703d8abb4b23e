package com.jallenia.clear.adapter

import android.app.Activity
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel

/**
 * The location list: a row per photo that carries a location (CommonLocationModel), or per day
 * group (CommonLocationItemModel, shown by its first photo). In edit mode each row shows whether
 * it is picked.
 */
class CommonLocationAdapter(layoutResId: Int, data: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    private var editing = false

    constructor(activity: Activity, data: ArrayList<Any>) : this(R.layout.item_common_location_child, data)

    /** Turns edit mode on or off and redraws the list. */
    fun setNewEditStatus(activity: Activity) {
        editing = !editing
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = if (item is CommonLocationItemModel) item.items.firstOrNull() ?: return else item as CommonLocationModel
        val title = if (item is CommonLocationItemModel) item.title else model.date
        holder.setText(R.id.tv_date, title)
        holder.setText(R.id.tv_addr, model.address)
        holder.setText(R.id.tv_num, model.count + "张图片含有该位置信息")
        val select = holder.getView<ImageView>(R.id.iv_select)
        select.isVisible = editing
        select.isSelected = model.isSelected
        val image = holder.getView<ImageView>(R.id.iv_location)
        Glide.with(image).load(model.path).into(image)
    }
}
