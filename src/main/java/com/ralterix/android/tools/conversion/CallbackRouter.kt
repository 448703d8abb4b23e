/*
 * Handles child-view clicks in ImageListActivity2's grouped list, where the adapter data mixes
 * group headers (type 0) and entries (type 1) linked through parent. A click on the select icon
 * toggles selection and keeps headers and entries consistent, refreshing each changed row by its
 * index. Any other child click opens the item's file.
 */
package com.ralterix.android.tools.conversion

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.beltafen.FileDeleter
import java.io.File

/**
 * 按 [target] 的类型承接列表子项点击、加载更多与标签页配置三种回调。
 */
class CallbackRouter(val target: Any?) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as ImageListActivity2
        val item = activity.mAdapter.data[position]
        // The old state is kept because the entry branch must know whether this click deselected
        // or selected.
        val wasSelected = item.selected
        if (view.id == R.id.iv_select) {
            val selected = !wasSelected
            item.selected = selected
            if (item.type == 0) {
                // 分组头：同步该组下所有条目的选中状态
                for (child in activity.mAdapter.data) {
                    if (child.type == 1 && child.parent == item) {
                        child.selected = selected
                        activity.mAdapter.notifyItemChanged(activity.mAdapter.data.indexOf(child))
                    }
                }
            } else {
                // An entry must have a parent header, and !! throws if it is null.
                val parent = item.parent!!
                // Deselecting one entry always clears its header. For example, a header over three
                // selected entries becomes unselected when one of them is unticked.
                if (wasSelected) {
                    parent.selected = false
                } else {
                    // 同组条目全部选中时分组头也选中
                    parent.selected = activity.mAdapter.data
                        .filter { it.type == 1 && it.parent == parent }
                        .all { it.selected }
                }
                // The header row is located with indexOf, which finds the first element equal to
                // parent.
                activity.mAdapter.notifyItemChanged(activity.mAdapter.data.indexOf(parent))
            }
            activity.mAdapter.notifyItemChanged(position)
        } else {
            // Any other clicked child opens the file at the item's fileBean path through
            // FileDeleter.
            FileDeleter.open(activity, File(item.fileBean?.path))
        }
    }

}
