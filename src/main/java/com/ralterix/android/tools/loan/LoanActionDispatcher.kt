/*
 * Routes a click to one of several screens by an integer code fixed at construction. The code
 * selects a branch, and that branch casts the stored listener to one concrete activity, fragment
 * or dialog type and drives its fields directly. Branches reset a scan and restart counting on an
 * IO coroutine, offer a delete confirmation only when something is selected, toggle select-all
 * across lists and refresh adapters, or close the target. A code paired with a target of another
 * type makes the cast throw ClassCastException when clicked, so code and target must match when
 * the dispatcher is built.
 */
package com.ralterix.android.tools.loan

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment
import app.dialog.DialogUtils.showConfirmDialog as showDeleteConfirmDialog
import app.dialog.showRemindDialog as showTipDialog
import app.clear.task.ConfirmDeleteCallback
import app.clear.task.FileCountCoroutine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * actionType picks both the branch and the cast of target, as in LoanClickDispatcher; unlisted
 * values do nothing.
 */
class LoanActionDispatcher(
    val target: View.OnCreateContextMenuListener,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // DestroyFileActivity
            2 -> {
                val activity = target as DestroyFileActivity
                // Hides the list and shows the scan view, then empties the old results and zeroes
                // the count, so the new count does not add to stale entries.
                activity.getBinding().listContainer.visibility = View.GONE
                activity.getBinding().scanContainer.visibility = View.VISIBLE
                activity.fileList.clear()
                activity.fileCount = 0
                val countTask = FileCountCoroutine(activity, null)
                // The scope is created fresh on each click and has no link to the activity's
                // lifecycle; the count task receives the launched coroutine's scope as its
                // argument.
                CoroutineScope(Dispatchers.IO).launch { countTask(this) }
            }

            // ImageListActivity2
            3 -> {
                val activity = target as ImageListActivity2
                val data = activity.mAdapter.data
                // The confirmation opens only if at least one entry with itemType 1 is checked;
                // checked entries of other types alone lead to the toast.
                if (data.any { it.itemType == 1 && it.isChecked }) {
                    showTipDialog(
                        activity,
                        "\u5220\u9664",
                        "\u60a8\u786e\u5b9a\u5220\u9664\u6240\u9009\u5185\u5bb9\u5417\uff1f\u5220\u9664\u540e\u4e0d\u53ef\u64a4\u56de\u64cd\u4f5c\uff01",
                        null,
                        ConfirmDeleteCallback(0, activity)
                    )
                } else {
                    activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
                }
            }

            // MusicActivity
            4 -> {
                val activity = target as MusicActivity
                showDeleteConfirmDialog(activity, MusicActivity.MusicDeleteCallback(activity))
            }

            // PictureSimilarActivity
            5 -> {
                val activity = target as PictureSimilarActivity
                val binding = activity.getBinding()
                // Flips the select-all box first, and the branch below reads the new state, so a
                // click on an unselected box selects every group.
                binding.cbSelectAll.isSelected = !activity.getBinding().cbSelectAll.isSelected
                val groups = activity.similarList
                if (activity.getBinding().cbSelectAll.isSelected) {
                    for (model in groups) {
                        model.isSelectedText = "\u53d6\u6d88\u5168\u9009"
                        model.isSelected = true
                        // The group position for the adapter is found by an equality lookup in
                        // similarList on each pass.
                        activity.mAdapter.selectGroup(groups.indexOf(model))
                    }
                } else {
                    for (model in groups) {
                        model.isSelectedText = "\u5168\u9009"
                        model.isSelected = false
                        activity.mAdapter.unselectGroup(groups.indexOf(model))
                    }
                }
            }

            // QQClearDepthActivity
            6 -> (target as QQClearDepthActivity).onBackPressed()

            // SmsListActivity
            7 -> {
                val activity = target as SmsListActivity
                // Treats one fixed label on the clean button as an empty selection; branch 6 of
                // LoanClickDispatcher rebuilds that label from the selected count, and any other
                // text opens the confirmation.
                if (activity.getBinding().tvClean.text == "\u6e05\u74060\u6761") {
                    activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
                } else {
                    showDeleteConfirmDialog(activity, SmsListActivity.SmsDeleteCallback(activity))
                }
            }

            // DepthFileFragment
            8 -> {
                val fragment = target as DepthFileFragment
                // Toggles the fragment-wide flag, then copies it to every group and to every child
                // of groups whose children list is non-null; groups with null children only get
                // their own flag set.
                fragment.isAllSelected = !fragment.isAllSelected
                for (group in fragment.fileGroups) {
                    group.isSelected = fragment.isAllSelected
                    val children = group.children
                    if (children != null) {
                        for (item in children) {
                            item.isSelected = fragment.isAllSelected
                            fragment.updateSelection(item, fragment.isAllSelected)
                        }
                    }
                }
                // The select-all icon follows the new flag, and a single full adapter refresh
                // follows all the model changes.
                if (fragment.isAllSelected) {
                    fragment.getBinding().ivSelectAll.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    fragment.getBinding().ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                }
                fragment.adapter?.notifyDataSetChanged()
            }

            // DestroyVideoFragment
            9 -> {
                val fragment = target as DestroyVideoFragment
                // The clicked view's own selected state is the select-all flag; flipping it
                // decides whether every file in the current category is checked or cleared.
                v.isSelected = !v.isSelected
                // currentType 1 to 4 picks a category list, and any other value uses allFiles.
                val files = when (fragment.currentType) {
                    1 -> fragment.firstTypeFiles
                    2 -> fragment.secondTypeFiles
                    3 -> fragment.thirdTypeFiles
                    4 -> fragment.fourthTypeFiles
                    else -> fragment.allFiles
                }
                for (file in files) {
                    file.isChecked = v.isSelected
                }
                fragment.adapter.notifyDataSetChanged()
                // When selecting, selectedList becomes the same list object as the category list;
                // when clearing, it becomes a new empty list, and updateSelectedInfo then reads
                // that result.
                fragment.selectedList = if (!v.isSelected) CopyOnWriteArrayList() else files
                fragment.updateSelectedInfo()
            }

            // Dialog
            10 -> (target as Dialog).dismiss()

        }
    }
}
