package app.clear.task

import app.beltafen.FileDeleter
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import java.io.File

/**
 * Kind 0: the leak screen's picked photos are deleted and leave their groups.
 * Kind 1: the slimming screen's notification access is granted from its tip, so its scan dialog opens.
 */
class ConfirmDialogListener(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 1) (target as SlimmingDownActivity).showScanDialog()
        else (target as LocationImageNewActivity).run {
            val picked = dataList.flatMap { it.locations }.filter { it.selected }
            picked.forEach { FileDeleter.delete(this, File(it.path)) }
            dataList.forEach { it.locations.removeAll(picked) }
            dataList.removeAll { it.locations.isEmpty() }
            mAdapter.notifyDataSetChanged()
            selectedCount = 0
            binding.ivSelectAll.isSelected = false
            binding.tvDelete.text = "删除(${selectedCount})"
            binding.tvErase.text = "擦除位置(${selectedCount})"
            showToast("删除成功")
        }
    }
}
