/*
 * Toggles the selection of an audio file entry on click, for every kind. The FileBean in target
 * flips its selected flag, the clicked view mirrors the new state, and the MusicAdapter in extra
 * notifies its listener if one is set.
 */
package com.ralterix.android.tools.conversion

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.MusicAdapter
import com.jallenia.clear.bean.FileBean

/**
 * 按 [kind] 区分的点击监听：0 为数字转换文本点击，1 为列表条目点击，其余切换音频条目的选中状态。
 */
class ActionClickListener(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            else -> {
                val item = target as FileBean
                val adapter = extra as MusicAdapter
                item.selected = !item.selected
                it.isSelected = item.selected
                adapter.listener?.onSelectChanged(item)
            }
        }
    }
}
