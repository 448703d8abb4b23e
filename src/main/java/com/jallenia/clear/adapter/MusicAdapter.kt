/*
 * Shows music files as rows with a name, one line that joins duration and album, a formatted size
 * and a select icon, and reports taps to an optional listener. Each bind builds new click
 * listeners that hold the bound FileBean: one for the select icon and one for the rest of the row
 * layout. Missing or unparseable duration, and a missing album, show the placeholder text 未知
 * instead of failing the bind.
 */
package com.jallenia.clear.adapter

import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import mediautil.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import java.util.concurrent.CopyOnWriteArrayList

// 音乐列表：
/**
 * 音乐列表适配器
 */
class MusicAdapter(list: CopyOnWriteArrayList<FileBean>?) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_music, list) {
    /**
     * Both callbacks accept a nullable FileBean, but this adapter only ever passes the non-null
     * bound item.
     */
    interface MusicListener {
        fun onSelectChanged(bean: FileBean?)
        fun onItemClick(bean: FileBean?)
    }

    /**
     * Read at click time, so it can be set after rows are shown. While it is null, taps do
     * nothing.
     */
    var listener: MusicListener? = null

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.getView<TextView>(R.id.tv_music_name).text = item.name
        // duration must be whole-number text for parseLong. Empty or null text shows the
        // placeholder. Text like "3:45" makes parseLong throw, and the catch also shows the
        // placeholder, as it does for any exception from TimeFormatter.
        val durationStr = if (!TextUtils.isEmpty(item.duration)) {
            try {
                TimeFormatter.format(java.lang.Long.parseLong(item.duration))
            } catch (e: java.lang.Exception) {
                "未知"
            }
        } else {
            "未知"
        }
        val albumStr =
            if (!TextUtils.isEmpty(item.album)) item.album else "未知"

        // For example, with both fields missing the line reads "未知 | 未知". A known album replaces
        // only the right-hand part.
        holder.getView<TextView>(R.id.tv_music_album_duration).text = "$durationStr | $albumStr"
        holder.getView<TextView>(R.id.tv_music_size).text =
            Formatter.formatFileSize(context, item.size)
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelected
        holder.getView<ImageView>(R.id.iv_select)
            .setOnClickListener(ClickListener(item, this))
        holder.getView<LinearLayout>(R.id.ll_item)
            .setOnClickListener(ItemClickListener(this, item))
    }

    private class ClickListener(
        private val bean: FileBean,
        private val adapter: MusicAdapter
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (adapter.listener != null) {
                adapter.listener!!.onSelectChanged(bean)
            }
        }
    }

    private class ItemClickListener(
        private val adapter: MusicAdapter,
        private val fileBean: FileBean
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener?.onItemClick(fileBean)
        }
    }
}
