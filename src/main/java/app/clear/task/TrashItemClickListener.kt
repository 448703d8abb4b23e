/*
 * Toggles a trash item's checkbox in TrashClearActivity and keeps the activity's selection state
 * in step: insertedIndices, the running totalSize, the select-all icon and both size labels.
 * position must index both fileList and the adapter.
 */
package app.clear.task

import android.view.View
import app.util.FileSizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.jallenia.clear.ui.activity.TrashClearActivity

class TrashItemClickListener(
    private val aty: TrashClearActivity,
    private val binding: ActivityTrashClearBinding
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fileBean = aty.fileList[position]
        //取反，是否勾选
        fileBean.selected = !(aty.fileList[position].selected)
        //刷新列表状态
        aty.adapter.notifyItemChanged(position)
        //更新选择列表中的状态及其大小
        if (aty.fileList[position].selected) {
            aty.insertedIndices.add(position)
            aty.totalSize += fileBean.size
            if (aty.insertedIndices.size == aty.fileList.size) {
                binding.ivSelectAll.isSelected = true
            }
            // The select-all icon ends up set only when no item in fileList is left unselected.
            binding.ivSelectAll.isSelected = aty.fileList.none { !it.selected }
        } else {
            aty.insertedIndices.remove(position)
            // Subtracting the same size that was added on selection keeps totalSize equal to the
            // selected items' sum, as long as it started that way.
            aty.totalSize -= fileBean.size
            binding.ivSelectAll.isSelected = false
        }
        //刷新大小
        binding.tvSelectedSize.text = FileSizeFormatter.format(
            2, aty.totalSize
        )
        binding.tvClean.text = "清理${
            FileSizeFormatter.format(
                2, aty.totalSize
            )
        }"
    }
}
