/*
 * Runs one of three clean-up actions, chosen by type, when invoked as a no-argument function. Type
 * 0 removes selected APK entries from an adapter's data, deletes their files while summing their
 * sizes, and shows a result dialog whose dismiss action receives that total. Type 1 deletes
 * selected location images from a list activity and resets its selection counters. Any other type
 * asks a fragment to show its notification dialog. The target is cast in each branch, so it must
 * match the type.
 */
package app.clear.task

import android.os.Build
import android.os.Environment
import app.dialog.showResultDialog
import app.entity.ApkItem
import app.beltafen.FileDeleter
import app.beltafen.FileDeleter2
import app.util.FileSizeFormatter
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import java.io.File
import kotlin.jvm.internal.Ref

class ClearTaskAction(
    val type: Int,
    val target: Any?
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val activity = target as FreeApkClearActivity
                // A Ref.LongRef rather than a local Long, so the same mutable total can be handed
                // to FreeApkClearProgressAction once the loop ends.
                val size = Ref.LongRef()
                val iterator = activity.mAdapter.data.iterator()
                // Removing through the iterator keeps the walk valid while entries are dropped.
                // For example, selected sizes 3000 and 5000 leave size.element at 8000.
                while (iterator.hasNext()) {
                    val apkItem = iterator.next() as ApkItem
                    if (apkItem.selected) {
                        iterator.remove()
                        size.element += apkItem.size
                        FileDeleter.delete(activity, File(apkItem.path))
                    }
                }
                activity.supportFragmentManager
                // Both dialog texts are built from the already summed total, so they show the same
                // freed size.
                showResultDialog(
                    isTrash = false,
                    isWebp = false,
                    isApk = true,
                    scanAnim = "清理中... \n释放了" + FileSizeFormatter.format(2, size.element) + "的空间",
                    tag = "tag_apk",
                    scanLottie = "lottie_clear_apk.json",
                    resultLottie = "lottie_clear_apk.json",
                    resultText = "清理完成 \n释放了" + FileSizeFormatter.format(2, size.element) + "的空间",
                    resultStat = null,
                    onDismiss = FreeApkClearProgressAction(activity, size)
                )
            }
            1 -> {
                val activity = target as LocationImageListActivity
                val iterator = activity.dataList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as CommonLocationModel
                    // Each selected item is removed from dataList and its file is passed to both
                    // deleters. The adapter is notified once per deleted item, inside the loop.
                    if (item.selected) {
                        val pathToDelete = item.path
                        FileDeleter2.delete(File(pathToDelete))
                        iterator.remove()
                        FileDeleter.delete(activity, File(pathToDelete))
                        activity.mAdapter.notifyDataSetChanged()
                    }
                }
                // The picks and the counter reset after the loop, so both labels show 0.
                activity.selectedItems.clear()
                activity.selectedCount = 0
                activity.binding.tvDelete.setText("删除(${activity.selectedCount})")
                activity.binding.tvErase.setText("擦除位置(${activity.selectedCount})")
                activity.showToast("删除成功")
            }
            else -> (target as SlimmingDownFragment).showNotificationDialog()
        }
    }
}
