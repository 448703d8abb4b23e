/*
 * Binds ResultItem rows into a layout the caller picks; that layout must hold iv_function_icon and
 * the three function text views.
 */
package com.jallenia.clear.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import model.ResultItem

/** The result page's recommended features: icon, name, line and button text per row. */
class ResultFunctionAdapter(layoutResId: Int, data: MutableList<ResultItem>) :
    BaseQuickAdapter<ResultItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ResultItem) {
        // icon is a drawable resource id; each holder setter returns the holder, so the calls
        // chain.
        holder.setImageResource(R.id.iv_function_icon, item.icon)
            .setText(R.id.tv_function_title, item.title)
            .setText(R.id.tv_function_desc, item.desc)
            .setText(R.id.tv_function_button, item.buttonText)
    }
}
