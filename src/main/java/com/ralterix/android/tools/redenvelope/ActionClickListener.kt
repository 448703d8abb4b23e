/*
 * Routes a click to one of three screens chosen by actionType, casting target to the screen that
 * type expects. Types 2 and 3 stop with a toast when nothing is selected. Otherwise they open a
 * confirmation dialog that carries a ClearTaskAction, with argument 0 or 1, to perform the
 * deletion. Any other type just finishes the main image screen.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View
import app.clear.task.ClearTaskAction
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import app.dialog.showLocationDeleteDialog
import app.dialog.showRemindDialog

/**
 * [View.OnClickListener] 实现，通过 [actionType] 区分逻辑。
 */
class ActionClickListener(val actionType: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            2 -> {
                val activity = target as FreeApkClearActivity
                val data = activity.mAdapter.data
                // An empty selection returns here, so the dialog never reports zero files.
                if (data.none { it.selected }) { activity.showToast("请至少选中一项"); return }
                // The selected count is shown in the dialog text, e.g. three checked items give
                // "您勾选了3个文件".
                val i = activity.mAdapter.data.count { it.selected }
                showRemindDialog(
                    activity, "确认删除？",
                    "您勾选了${i}个文件，是否确认删除？",
                    "删除",
                    ClearTaskAction(0, activity)
                )
                return
            }
            3 -> {
                val activity = target as LocationImageListActivity
                // The type 3 screen keeps its own selectedCount instead of scanning adapter data.
                if (activity.selectedCount == 0) { activity.showToast("请至少选中一项"); return }
                showLocationDeleteDialog(activity, 2, ClearTaskAction(1, activity))
                return
            }
            else -> {
                (target as MainImageClearActivity).finish()
                return
            }
        }
    }
}
