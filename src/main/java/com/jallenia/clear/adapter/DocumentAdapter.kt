/*
 * Binds document files into rows that show the name, the formatted size, the path and the tick
 * state, and it passes taps on to an optional listener. Each bind attaches two new click listeners
 * that hold the bound item, so a callback gets the file the row showed when it was last bound. The
 * adapter only reports taps. The tick on screen changes only after the item's isSelected changes
 * and the row is bound again.
 */
package com.jallenia.clear.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 文档文件适配器
 */
class DocumentAdapter(list: CopyOnWriteArrayList<FileBean>?) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_document, list) {
    /**
     * Read at click time, not at bind time, so setting it after rows are shown still takes effect.
     * While it is null, taps do nothing.
     */
    var listener: DocumentListener? = null
    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_size).text =
            Formatter.formatFileSize(context, item.size)
        // The view with id tv_time is given the file path, not a time.
        holder.getView<TextView>(R.id.tv_time).text = item.path
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelected
        holder.getView<ImageView>(R.id.iv_select)
            .setOnClickListener(ClickListener(item, this))
        holder.getView<LinearLayout>(R.id.ll_item)
            .setOnClickListener(ItemClickListener(this, item))
    }

    private class ClickListener(
        private val bean: FileBean,
        private val adapter: DocumentAdapter
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (adapter.listener != null) {
                adapter.listener!!.onSelectChanged(bean)
            }
        }
    }

    private class ItemClickListener(
        private val adapter: DocumentAdapter,
        private val fileBean: FileBean
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (adapter.listener != null) {
                adapter.listener!!.onItemClick(fileBean)
            }
        }
    }

    /**
     * onSelectChanged fires for a tap on the tick icon, and onItemClick fires for a tap on the row
     * layout ll_item.
     */
    interface DocumentListener {
        fun onSelectChanged(bean: FileBean)

        fun onItemClick(bean: FileBean)
    }
}
