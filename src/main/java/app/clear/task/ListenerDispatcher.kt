/*
 * Routes adapter item callbacks to one of several screens, using kind to decide how target is
 * cast. For item actions, kind 0 toggles a whole group on PictureSimilarActivity and kind 3
 * toggles one item on InstalledApkListFragment. Every other kind either toggles an item on
 * UninstalledApkListFragment or, for views other than iv_select, opens a details dialog for the
 * APK. Item clicks ignore kind and always treat target as a ResultActivity.
 */
package app.clear.task

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.clear.model.SimilarPictureModel
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.InstalledApkListFragment
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import com.jallenia.clear.ui.fragment.OpenApkAction
import com.ralterix.android.tools.conversion.DispatchClickListener
import com.ralterix.android.tools.loan.LoanActionDispatcher
import listener.ItemActionHandler
import listener.ItemClickHandler
import util.DateFormatter
import util.FileSizeFormatter
import java.io.File
import java.util.Date

/**
 * kind is fixed at construction; a target of the wrong class for that kind fails with
 * ClassCastException on first use.
 */
class ListenerDispatcher(private val kind: Int, private val target: Any) :
    ItemActionHandler, ItemClickHandler {

    override fun onItemAction(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind != 0) {
            if (kind != 3) {
                val fragment = target as UninstalledApkListFragment
                val apkFile = fragment.mList[position]
                val id = view.getId()
                // Only the select icon toggles selection; a tap on any other child view of the row
                // opens the details dialog instead.
                if (id == R.id.iv_select) {
                    val isSelected = fragment.mList[position].isSelected
                    val selectedItems = fragment.selectedItems
                    // selectedItems and the item's isSelected flag are changed together so both
                    // reflect the same selection.
                    if (isSelected) {
                        selectedItems.remove(position)
                        fragment.mList[position].isSelected = false
                    }else {
                        selectedItems.add(position)
                        fragment.mList[position].isSelected = true
                    }
                    fragment.mAdapter.notifyItemChanged(position)
                    val size = selectedItems.size
                    val size2 = fragment.mList.size
                    // The select-all icon is lit only when every row is selected; for example, 5
                    // of 5 gives true and 4 of 5 gives false.
                    fragment.binding().ivSelectAll.isSelected = size == size2
                    fragment.updateSelectedCount(size, fragment.mList.size)
                } else {
                    val context = fragment.requireContext()
                    // Name, time, size and path are trimmed before being shown; the name fills
                    // both tv_name and tv_package_name.
                    val name = apkFile.name.trim().toString()
                    val manualTimeStamp =
                        DateFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Date(File(apkFile.path).lastModified()))
                    val time = manualTimeStamp.trim().toString()
                    val szBrief =
                        FileSizeFormatter.format(3, File(apkFile.path).length()).trim().toString()
                    val pathLastModified  = apkFile.path.trim().toString()
                    val openApkAction =
                        OpenApkAction(apkFile, fragment)
                    val inflate =
                        LayoutInflater.from(context).inflate(R.layout.apk_install_dialog, null)
                    inflate.findViewById<TextView>(R.id.tv_name).setText(name)
                    inflate.findViewById<TextView>(R.id.tv_time).setText(time)
                    inflate.findViewById<TextView>(R.id.tv_size).setText(szBrief)
                    inflate.findViewById<TextView>(R.id.tv_package_name).setText(name)
                    inflate.findViewById<TextView>(R.id.tv_path).setText(pathLastModified)
                    val dialog = Dialog(context)
                    dialog.setContentView(inflate)
                    // ColorDrawable(0) makes the window background fully transparent, so only the
                    // inflated layout shows; the check avoids touching a null window.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                    }
                    // Cancel and confirm are wired before show(); confirm receives both the dialog
                    // and the OpenApkAction built for this file.
                    inflate.findViewById<TextView>(R.id.tv_cancel)
                        .setOnClickListener(LoanActionDispatcher(dialog, 10))
                    inflate.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(
                        DispatchClickListener(
                            4,
                            dialog,
                            openApkAction
                        )
                    )
                    dialog.show()
                }
            } else {
                val fragment2 = target as InstalledApkListFragment
                val originalData = fragment2.mList
                val isSelected2 = originalData.get(position).isSelected
                val selectedItems2 = fragment2.selectedItems
                val adapter = fragment2.mAdapter
                if (isSelected2) {
                    selectedItems2.remove(position)
                    originalData.get(position).isSelected = false
                } else {
                    selectedItems2.add(position)
                    originalData.get(position).isSelected = true
                }
                // Unlike the uninstalled path, this records the last touched position and does not
                // update a select-all icon.
                fragment2.selectedPosition = position
                adapter.notifyItemChanged(position)
                val size2 = selectedItems2.size
                fragment2.updateSelectedCount(size2, originalData.size)
            }
        } else {
            val pictureSimilarActivity = target as PictureSimilarActivity
            // The group's state is read from the iv_select found in the callback's view, flipped,
            // then copied into the model and the adapter.
            val ivSelect = view.findViewById<ImageView>(R.id.iv_select)
            ivSelect.setSelected(!ivSelect.isSelected())
            if (!ivSelect.isSelected()) {
                (pictureSimilarActivity.similarList.get(position) as SimilarPictureModel).isSelected = false
                // unselectGroup and selectGroup change the group's pictures in the adapter, and
                // the label text is switched to match.
                pictureSimilarActivity.mAdapter.unselectGroup(position)
                (pictureSimilarActivity.similarList
                    .get(position) as SimilarPictureModel).isSelectedText = "全选"
            } else {
                (pictureSimilarActivity.similarList.get(position) as SimilarPictureModel).isSelected = true
                pictureSimilarActivity.mAdapter.selectGroup(position)
                (pictureSimilarActivity.similarList
                    .get(position) as SimilarPictureModel).isSelectedText = "取消全选"
            }
            // Only the tapped row is redrawn.
            pictureSimilarActivity.mAdapter.notifyItemChanged(position)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val optimizeFelse: ResultActivity = this.target as ResultActivity
        val item = optimizeFelse.optimizeFiles[position]
        val functionName: String = item.name
        // Both branches call handleFunctionClick with the item name; they differ only in setting
        // isAnimationRunning to match hasAnimation.
        if (item.hasAnimation) {
            optimizeFelse.isAnimationRunning = true
            ResultActivity.handleFunctionClick(optimizeFelse, functionName)
        } else {
            optimizeFelse.isAnimationRunning = false
            ResultActivity.handleFunctionClick(optimizeFelse, functionName)
        }
    }
}
