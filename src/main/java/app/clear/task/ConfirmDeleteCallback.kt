package app.clear.task

import android.view.View
import app.beltafen.FileDeleter
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.ResultActivity

/**
 * Kind 0: the media list's delete is confirmed: the checked files are deleted and their rows go.
 * Kind 1: all-files access granted from the result page's optimize row: the optimize scan runs in
 * place.
 */
class ConfirmDeleteCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as ImageListActivity2
                val left = activity.mAdapter.data.filterNot { item ->
                    item.itemType == 1 && item.isChecked &&
                        item.fileBean?.let { FileDeleter.delete(activity, it.path) } == true
                }
                activity.mAdapter.setList(left)
                activity.mBinding.llEmpty.visibility = if (left.isEmpty()) View.VISIBLE else View.GONE
            }
            1 -> (target as ResultActivity).showOptimizeDialog()
        }
    }
}
