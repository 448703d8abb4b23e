/*
 * Handles a shared delete button by checking that the owning screen has something selected, then
 * opening that screen's confirmation dialog, and otherwise showing a toast. Kind 1 hands the whole
 * click to NotificationManagerActivity.handleClick.
 */
package app.clear.task

import android.view.View
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.fragment.DestroyFileFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import app.dialog.showDestroyFileDialog
import app.dialog.showLocationDeleteDialog

/**
 * Click listener shared by several screens.
 * kind: 0 = LocationImageListActivity, 1 = NotificationManagerActivity,
 * any other = DestroyFileFragment.
 * target = owning activity or fragment.
 */
class ButtonClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // If target is not the class that matches kind, this cast throws
                // ClassCastException, so the two constructor arguments must agree.
                val activity = target as LocationImageListActivity
                if (activity.selectedCount == 0) {
                    activity.showToast("请至少选中一项")
                } else {
                    // The lambda builds and invokes a LocationListAction with kind 0 for this
                    // activity; showLocationDeleteDialog decides when it runs.
                    showLocationDeleteDialog(
                        activity, 1,
                        { LocationListAction(0, activity)() }
                    )
                }
            }
            1 -> NotificationManagerActivity.handleClick(target as NotificationManagerActivity)
            else -> {
                val fragment = target as DestroyFileFragment
                // A size below 1 means nothing is selected, so the click stops here without
                // opening any dialog.
                if (fragment.selectedFiles.size < 1) {
                    ToastUtils.c("请选择需要粉碎的内容")
                } else {
                    // requireContext throws if the fragment is detached, so this click must arrive
                    // while the fragment is attached.
                    showDestroyFileDialog(
                        fragment.requireContext(),
                        DestroyFileFragment.ConfirmCallback(fragment)
                    )
                }
            }
        }
    }
}
