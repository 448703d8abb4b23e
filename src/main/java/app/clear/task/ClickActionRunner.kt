/*
 * Runs one of two click actions chosen by kind; any kind other than 0 takes the second path. Kind
 * 0 casts target to LocationImageNewActivity and erases every selected location entry from each
 * group's list. Each removed entry is copied into deleteList, and the list is saved as JSON under
 * "location_delete_list". Emptied groups are then dropped and the selection count and labels are
 * reset. Other kinds cast target to ToolBoxKeyFragment and show a result dialog. A target that
 * does not match its kind fails at the cast.
 */
package app.clear.task

import app.beltafen.ResultDialogHelper
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import com.google.gson.Gson
import storage.SettingsStore

class ClickActionRunner(private val kind: Int, private val target: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = target as LocationImageNewActivity
                ctx.apply {
                    // deleteList collects entries from all groups in this run, not per group.
                    val deleteList = lazyOf(ArrayList<CommonLocationModel>())
                    for (commonLocationItemModel in dataList) {
                        val locationListIterator = commonLocationItemModel.locations.iterator()
                        while (locationListIterator.hasNext()) {
                            val commonLocationModel = locationListIterator.next()
                            if (commonLocationModel.isSelected) {
                                // A copy is stored, so deleteList keeps the entry after it
                                // leaves locations.
                                deleteList.value.add(
                                    CommonLocationModel(
                                        commonLocationModel.path,
                                        commonLocationModel.isSelected,
                                        commonLocationModel.address,
                                        commonLocationModel.count,
                                        commonLocationModel.time
                                    )
                                )
                                // Removing through the iterator lets the walk continue over the
                                // same list it is changing.
                                locationListIterator.remove()
                                mAdapter.notifyDataSetChanged()
                                val gson = Gson()
                                // The whole list so far is written after each removed entry, so
                                // three selected entries mean three writes, the last holding all
                                // three.
                                val jsonString = gson.toJson(deleteList.value)
                                SettingsStore.put("location_delete_list", jsonString)
                            }
                        }
                    }
                    // Groups the erase emptied leave the screen.
                    dataList.removeAll { it.locations.isEmpty() }
                    mAdapter.notifyDataSetChanged()

                    // The count is zeroed after the erase, so both button labels read 0.
                    selectedCount = 0
                    binding.ivSelectAll.isSelected = false
                    binding.tvDelete.text = "删除(${selectedCount})"
                    binding.tvErase.text = "擦除位置(${selectedCount})"
                    showToast("擦除成功")
                }
            }

            else -> {
                // This branch needs a fragment attached to a context, since requireContext is
                // called.
                val ctx = target as ToolBoxKeyFragment
                ResultDialogHelper.show(
                    ctx.requireContext(),
                    title = "优化完成",
                    resultText = "看点有趣的放松下吧！",
                    desc = "已完成本次清理",
                    lottieFileName = "lottie_optimize.json",
                    confirmText = "卡慢优化",
                )
            }
        }
    }
}
