package handler

import android.view.View
import com.jallenia.clear.ui.activity.FreeApkClearActivity

/** FreeApkClearActivity's select-all: checks or unchecks every package file and refreshes the summary. */
class SelectAllClickListener(private val activity: FreeApkClearActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = !view.isSelected
        activity.itemList.forEach { it.isSelected = view.isSelected }
        activity.mAdapter.notifyDataSetChanged()
        activity.updateSelectionSummary()
    }
}
