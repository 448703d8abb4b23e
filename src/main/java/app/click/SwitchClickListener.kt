/*
 * One click listener class whose kind chooses both the type that target is cast to and the action
 * taken. The actions are: forwarding a click, finishing or dismissing a screen, confirming file
 * deletion, toggling select-all, or running a page action. Each branch casts target to a different
 * type, so pairing a kind with the wrong target throws ClassCastException.
 */
package app.click

import android.view.View
import android.widget.TextView
import com.jallenia.clear.ui.fragment.NotificationCleanRunnable

class SwitchClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Forwards the click to another TextView, so that view's own listener runs.
            0 -> (target as android.widget.TextView).performClick()
            2 -> com.ralterix.android.tools.calculation.AreaConversionActivity.handleClick(target as com.ralterix.android.tools.calculation.AreaConversionActivity, view)
            3 -> {
                val activity = target as com.jallenia.clear.ui.activity.BigFileClearActivity
                // The loop walks the whole fileList without stopping early. One selected entry is
                // enough to set the flag.
                var isSelecting = false
                for (bean in activity.fileList) {
                    if (bean.selected) {
                        isSelecting = true
                    }
                }
                // With nothing selected, only a toast is shown and no dialog opens.
                if (!isSelecting) {
                    toast.ToastHelper.show("请选择需要粉碎的内容")
                } else {
                    // The delete action is created up front but runs only through the confirm
                    // button's listener.
                    val deleteAction = com.jallenia.clear.ui.activity.DeleteSelectedFilesAction(activity)
                    val inflate = android.view.LayoutInflater.from(activity).inflate(com.cssg.greenclean.R.layout.app_destroy_file_dialog, null)
                    val findViewById = inflate.findViewById<TextView>(com.cssg.greenclean.R.id.tv_cancel)
                    val findViewById2 = inflate.findViewById<TextView>(com.cssg.greenclean.R.id.tv_confirm)
                    inflate.findViewById<TextView>(com.cssg.greenclean.R.id.tv_name).text = "温馨提示"
                    inflate.findViewById<TextView>(com.cssg.greenclean.R.id.tvContent).text = "删除后不可恢复，是否删除文件?"
                    val dialog = popup.PopupDialog(activity)
                    dialog.setContentView(inflate)
                    dialog.show()
                    // The transparent background is set after show, so only the inflated layout is
                    // drawn.
                    dialog.getWindow()?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                    findViewById.setOnClickListener(com.ralterix.android.tools.loan.LoanClickDispatcher(dialog, 10))
                    // The cancel and confirm buttons get separate listeners on the same dialog.
                    // Only the confirm listener receives deleteAction.
                    findViewById2.setOnClickListener(com.ralterix.android.tools.conversion.TaggedClickListener(2, dialog, deleteAction))
                }
            }
            4 -> {
                (target as com.jallenia.clear.ui.activity.FreeApkClearActivity).finish()
            }
            // Kinds 4 to 9 only finish, dismiss or go back on their target.
            5 -> (target as androidx.fragment.app.DialogFragment).dismiss()
            6 -> {
                (target as com.jallenia.clear.ui.activity.NoticeCenterActivity).finish()
            }
            7 -> {
                (target as com.jallenia.clear.ui.activity.ResultActivity).onBackPressed()
            }
            8 -> {
                (target as com.jallenia.clear.ui.activity.RubbishCleanActivity).finish()
            }
            9 -> (target as com.jallenia.clear.dialog.QQClearDialog).dismiss()
            10 -> {
                val fragment = target as com.jallenia.clear.ui.fragment.DepthVoiceFragment
                // Flips the fragment-wide flag, then pushes that single value to the select-all
                // icon, every group and every item.
                fragment.allSelected = !fragment.allSelected
                if (fragment.allSelected) {
                    (fragment.getDataBinding() as com.jallenia.clear.databinding.FragmentDepthImageBinding).ivSelectAll.setImageResource(com.cssg.greenclean.R.mipmap.icon_auth_select)
                } else {
                    (fragment.getDataBinding() as com.jallenia.clear.databinding.FragmentDepthImageBinding).ivSelectAll.setImageResource(com.cssg.greenclean.R.mipmap.icon_auth_unselect)
                }
                // A group whose items list is null gets only its own flag updated.
                for (fileGroup in fragment.fileGroups) {
                    fileGroup.selected = fragment.allSelected
                    val items = fileGroup.items
                    if (items != null) {
                        for (fileItem in items) {
                            fileItem.selected = fragment.allSelected
                            // updateItemSelection is called for each item after its selected field
                            // is already set.
                            fragment.updateItemSelection(fileItem, fragment.allSelected)
                        }
                    }
                }
                // One full refresh after all items change. It is skipped while adapter is
                // null.
                fragment.adapter?.notifyDataSetChanged()
            }
            else -> {
                // Kind 1 and any kind not listed land here, so target must be a
                // SlimmingDownFragment.
                val fragment2 = target as com.jallenia.clear.ui.fragment.SlimmingDownFragment
                val activity = fragment2.requireActivity()
                pageaction.runPageAction(activity)
                // runPageAction runs first. Then a NotificationCleanRunnable with kind 5 is queued
                // on the activity's UI thread.
                fragment2.requireActivity().runOnUiThread(NotificationCleanRunnable(5, fragment2))
            }
        }
    }
}
