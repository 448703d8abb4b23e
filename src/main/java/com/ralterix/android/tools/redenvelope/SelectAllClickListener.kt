/*
 * Toggles select-all on a trash list and keeps the running total and labels in step; actionType 0
 * instead forwards the click to RewardDialogUtils with a callback and a dialog. On select, every
 * bean is marked, its size summed into totalSize and its index recorded in insertedIndices. On
 * deselect, the totals reset to zero, every bean is cleared and the indices are emptied. Either
 * way the whole adapter is redrawn afterwards.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.jallenia.clear.ui.activity.TrashClearActivity
import format.FileSizeFormatter

/**
 * [View.OnClickListener] 实现：全选/取消全选按钮。
 */
class SelectAllClickListener(val actionType: Int, val binding: Any, val activity: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> RewardDialogUtils.onCallbackClick(binding as Function0<Unit>, activity as Dialog, view)
            else -> {
                val binding = binding as ActivityTrashClearBinding
                val ivAllCheck = binding.ivAllCheck
                // The icon state is flipped first and then read back, so the new state decides the
                // branch.
                ivAllCheck.setSelected(!ivAllCheck.isSelected)
                val isAllSelected = binding.ivAllCheck.isSelected
                val activity = activity as TrashClearActivity
                val tvTitle = binding.tvTitle
                val tvTrashClear = binding.tvTrashClear
                if (isAllSelected) {
                    // The total is reset before summing, so repeated select-all clicks do not
                    // accumulate; e.g. sizes 100 and 250 give totalSize 350.
                    activity.totalSize = 0L
                    val list = activity.mList
                    val insertedIndices = activity.insertedIndices
                    // The indices are rebuilt from scratch to match the full list.
                    insertedIndices.clear()
                    val iterator: Iterator<*> = list.iterator()
                    while (iterator.hasNext()) {
                        val bean = iterator.next() as FileBean
                        activity.totalSize += bean.size
                        bean.selected = true
                        insertedIndices.add(list.indexOf(bean))
                    }
                    tvTrashClear.setText("\u6e05\u7406" + FileSizeFormatter.format(2, activity.totalSize))
                    tvTitle.setText("\u6e05\u7406" + FileSizeFormatter.format(2, activity.totalSize))
                } else {
                    // cachedSize is reset only here; the select branch leaves it unchanged.
                    activity.totalSize = 0L
                    activity.cachedSize = 0L
                    tvTrashClear.setText("0.00MB")
                    val iterator2: Iterator<*> = activity.mList.iterator()
                    while (iterator2.hasNext()) {
                        (iterator2.next() as FileBean).selected = false
                    }
                    activity.insertedIndices.clear()
                    tvTitle.setText("\u6e05\u74060.0B")
                }
                val adapter = activity.mAdapter
                adapter.notifyDataSetChanged()
            }
        }
    }
}
