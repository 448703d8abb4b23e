/*
 * Sends a delete-button click by kind to one of two lists, and each path deletes only after the
 * showAppUninstallDialog confirmation. Kind 11 refuses with a toast when nothing is ticked, and
 * any other kind does nothing.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import app.beltafen.FileDeleter
import app.dialog.showAppUninstallDialog
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.clear.ui.fragment.DeleteSelectedApksAction
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment

/**
 * The delete buttons of two file lists, picked by kind: 6 the duplicate-file groups of a
 * RepeatBixFileClearActivity, 11 the package files of an UninstalledApkListFragment.
 */
class DeleteSelectedClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                val activity = target as RepeatBixFileClearActivity
                showAppUninstallDialog(activity) {
                    // Each group's selected files are deleted from storage and then dropped from
                    // the group, so only unselected items remain.
                    for (group in activity.similarFiles) {
                        group.items.filter { it.selected }.forEach { FileDeleter.delete(activity, it.path) }
                        group.items = group.items.filterNot { it.selected }
                    }
                    // A group with fewer than two items left no longer holds duplicates; for
                    // example, a group of three with two selected keeps one item and is removed.
                    activity.similarFiles.removeAll { it.items.size < 2 }
                    activity.mAdapter.notifyDataSetChanged()
                    ToastUtils.b("删除成功")
                }
            }
            11 -> {
                val fragment = target as UninstalledApkListFragment
                // Checked before the dialog, so an empty selection never opens it.
                if (fragment.mList.none { it.isSelected }) {
                    ToastUtils.b("您未勾选任何应用")
                    return
                }
                showAppUninstallDialog(fragment.requireContext(), DeleteSelectedApksAction(fragment))
            }
        }
    }
}
