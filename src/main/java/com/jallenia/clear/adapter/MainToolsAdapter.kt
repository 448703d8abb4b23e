/*
 * Shows the home screen tool entries with icon, title, tips and function text, using the fixed
 * item_tools_function layout. Rows are recycled, so on the first bind the tips view's text color
 * is saved in a view tag. That color is put back on every row that is not highlighted, so red from
 * an earlier item does not carry over.
 */
package com.jallenia.clear.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import entity.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R

/**
 * 主页面工具适配器
 */
class MainToolsAdapter(dataList: MutableList<MainSafeModel>) :
    BaseQuickAdapter<MainSafeModel, BaseViewHolder>(R.layout.item_tools_function, dataList) {
    override fun convert(holder: BaseViewHolder, item: MainSafeModel) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_title, item.title)
        val tips = item.tips
        holder.setText(R.id.tv_tips, tips)
        holder.setText(R.id.tv_function, item.function)

        // Tips turn red only for that package and these two exact texts. Otherwise
        // the view's original color is restored.
        val tipsView = holder.getView<TextView>(R.id.tv_tips)
        // The tag is written only once per view, before any red is set, so it holds the layout's
        // own color.
        if (tipsView.getTag(R.id.tv_tips) == null) {
            tipsView.setTag(R.id.tv_tips, tipsView.textColors)
        }
        if (context.packageName == "com.csxx.cleanmaster" && (tips == "释放更多空间" || tips == "缓解手机发热")) {
            holder.setTextColor(R.id.tv_tips, Color.parseColor("#FF4A58"))
        } else {
            // The check above has already filled the tag, so the cast always finds a
            // ColorStateList here.
            tipsView.setTextColor(tipsView.getTag(R.id.tv_tips) as ColorStateList)
        }
    }
}
