/*
 * Binds large-file rows with name, size, time and selection state. A tap on the marker calls
 * onItemChecked, and a tap on the row's ll_item container calls onItemClicked. The adapter never
 * changes bean.selected itself, so the listener must update and refresh rows.
 */
package com.jallenia.clear.adapter

import android.text.format.Formatter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.bean.BigFileBean

class BigFileAdapter : BaseQuickAdapter<BigFileBean, BaseViewHolder> {
    /**
     * When null, taps on rows or markers do nothing.
     */
    var listener: BigFileActionListener? = null

    constructor(list: ArrayList<BigFileBean>?) : super(R.layout.item_big_file,list)

	override fun convert(holder: BaseViewHolder, bean: BigFileBean) {
        holder.getView<TextView>(R.id.tv_name).text = bean.name
        // Uses Android's Formatter with the adapter's context, so units follow the device locale.
        holder.getView<TextView>(R.id.tv_size).text = Formatter.formatFileSize(context, bean.size)
        holder.getView<TextView>(R.id.tv_time).text = bean.time
        holder.getView<ImageView>(R.id.iv_select).isSelected = bean.selected
        // Handlers are replaced on every bind so each captures the bean now shown.
        holder.getView<ImageView>(R.id.iv_select).setOnClickListener {
            listener?.onItemChecked(bean)
        }
        holder.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
            listener?.onItemClicked(bean)
        }
    }


    interface BigFileActionListener {
        fun onItemClicked(bean: BigFileBean)
        fun onItemChecked(bean: BigFileBean)
    }

}
