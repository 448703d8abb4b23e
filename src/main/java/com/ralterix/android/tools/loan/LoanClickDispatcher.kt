/*
 * Routes a click by clickType in the same pattern as LoanActionDispatcher, casting target to the
 * activity, fragment or dialog type matching the branch. Close buttons finish the screen or go
 * back. Select-all buttons flip a view's selected state and push it into the data lists and
 * adapters. Delete buttons first check that something is selected and then open a confirmation
 * dialog, or else show a toast. Unlisted codes do nothing, and a target of the wrong type makes
 * the cast throw.
 */
package com.ralterix.android.tools.loan

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.DepthClearActivity
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.ad.activity.AdWebViewActivity
import app.dialog.DialogUtils.showConfirmDialog as showDeleteConfirmDialog
import app.dialog.DialogUtils.showShredConfirmDialog
import app.beltafen.DialogCallback
import app.clear.task.PictureSimilarRefreshAction
import java.util.concurrent.CopyOnWriteArrayList

class LoanClickDispatcher(
    val target: View.OnCreateContextMenuListener,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {

            // AppUninstallActivity
            2 -> (target as AppUninstallActivity).finish()

            // DepthClearActivity
            3 -> (target as DepthClearActivity).onBackPressed()

            // MusicActivity
            4 -> {
                val activity = target as MusicActivity
                // The view's flipped state is copied into every file; notifyDataSetChanged runs
                // inside the loop once per file, so with an empty list it is never called.
                v.isSelected = !v.isSelected
                for (file in activity.fileList) {
                    file.isChecked = v.isSelected
                    activity.adapter.notifyDataSetChanged()
                }
                // On select, selectedList is the fileList object itself; on deselect, it is a new
                // empty list.
                activity.selectedList = if (v.isSelected) activity.fileList else CopyOnWriteArrayList()
                activity.updateSelectedInfo()
            }

            // PictureSimilarActivity
            5 -> {
                val activity = target as PictureSimilarActivity
                val adapter = activity.mAdapter
                // group position -> positions of the selected pictures in that group
                val selectedMap = LinkedHashMap<Int, MutableList<Int>>()
                // Every group gets an entry even with nothing selected, and the filter below drops
                // the empty ones. Example: two groups with only picture 2 of group 1 selected give
                // {0=[], 1=[2]}, which filters to {1=[2]} and opens the dialog.
                for (model in adapter.data) {
                    if (!selectedMap.containsKey(adapter.data.indexOf(model))) {
                        selectedMap[adapter.data.indexOf(model)] = ArrayList()
                    }
                    for (item in model.items) {
                        if (item.isSelect) {
                            selectedMap.getValue(adapter.data.indexOf(model)).add(model.items.indexOf(item))
                        }
                    }
                }
                val nonEmptyMap = selectedMap.filter { it.value.isNotEmpty() }
                if (nonEmptyMap.isNotEmpty()) {
                    // On confirm, a PictureSimilarRefreshAction is built for the activity and
                    // invoked at once.
                    showDeleteConfirmDialog(activity) { PictureSimilarRefreshAction(activity)() }
                } else {
                    activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879\u8fdb\u884c\u5220\u9664\u54e6~")
                }
            }

            // SmsListActivity
            6 -> {
                val activity = target as SmsListActivity
                val binding = activity.getBinding()
                // Flips the select-all view first; the branch below reads the new state.
                binding.selectAll.isSelected = !activity.getBinding().selectAll.isSelected
                val smsList = activity.smsList
                val adapter = activity.adapter
                if (activity.getBinding().selectAll.isSelected) {
                    for (item in smsList) {
                        item.isSelected = true
                        adapter.notifyItemChanged(smsList.indexOf(item))
                    }
                    // selectedCount becomes the full list size or 0, and the clean label is
                    // rebuilt from it; branch 7 of LoanActionDispatcher reads that label to detect
                    // an empty selection.
                    activity.selectedCount = smsList.size
                } else {
                    for (item in smsList) {
                        item.isSelected = false
                        adapter.notifyItemChanged(smsList.indexOf(item))
                    }
                    activity.selectedCount = 0
                }
                activity.getBinding().tvClean.text = "\u6e05\u7406${activity.selectedCount}\u6761"
            }

            // UserSettingsActivity
            7 -> (target as UserSettingsActivity).finish()

            // DepthFileFragment
            8 -> {
                val fragment = target as DepthFileFragment
                val selectedFiles = fragment.selectedFiles
                // An empty selection only shows a toast; otherwise the dialog gets the selection
                // size and the clear callback through DialogCallback.
                if (selectedFiles.size == 0) {
                    ToastUtils.b("\u6682\u65e0\u53ef\u4ee5\u6e05\u7406\u6587\u4ef6!")
                } else {
                    val size = selectedFiles.size
                    val clearCallback = DepthFileFragment.DepthFileClearCallback(fragment)
                    val dialog = QQClearDialog(R.layout.dialog_affirm_clear, DialogCallback(4, size, clearCallback))
                    // The dialog is shown under the fragment's child fragment manager with tag
                    // "3file".
                    if (!dialog.isShowing) {
                        dialog.show(fragment.childFragmentManager, "3file")
                    }
                }
            }

            // DestroyVideoFragment
            9 -> {
                val fragment = target as DestroyVideoFragment
                // Shredding is confirmed only when selectedList holds at least one file; branch 9
                // of LoanActionDispatcher is one place that fills or clears that list.
                if (fragment.selectedList.size < 1) {
                    ToastUtils.c("\u8bf7\u9009\u62e9\u9700\u8981\u7c89\u788e\u7684\u5185\u5bb9")
                } else {
                    showShredConfirmDialog(fragment.requireContext(), DestroyVideoFragment.DestroyVideoClearCallback(fragment))
                }
            }

            // Dialog
            10 -> (target as Dialog).dismiss()

            // AdWebViewActivity
            11 -> (target as AdWebViewActivity).finish()

        }
    }
}
