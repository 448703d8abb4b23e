package com.jallenia.clear.adapter

import android.graphics.Color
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

        // Tips turn red only for that package and these two exact texts. No color is set
        // otherwise, so the view keeps its previous color.
        if (context.packageName == "com.csxx.cleanmaster" && (tips == "释放更多空间" || tips == "缓解手机发热")) {
            holder.setTextColor(R.id.tv_tips, Color.parseColor("#FF4A58"))
        }
    }
}
