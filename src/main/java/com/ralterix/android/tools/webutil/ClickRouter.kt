/*
 * Routes clicks from several screens through one OnClickListener: the integer kind picks a branch,
 * and target is cast to the screen type that branch expects, so a mismatched or null target throws
 * at the cast. Branches open a web page, toggle select-all on two list screens, guard deletion
 * behind a non-empty selection, close a screen, show a lazily built popup, or check a storage
 * permission. Select-all branches flip the checkbox state first and then read it back to decide
 * which way to go. State lives on the target screens; this class only holds kind and target.
 */
package com.ralterix.android.tools.webutil

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clear.task.ConfirmDialogListener
import app.dialog.PermissionTipsRunnable
import app.dialog.showAppUninstallDialog
import app.dialog.showRemindDialog
import action.DialogActionListener
import com.cssg.greenclean.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import config.ConfigUrls
import formatter.FileSizeFormatter
import kotlin.jvm.internal.Ref
import permission.PermissionUtils
import utils.CloseableUtils

/**
 * Click listener shared by several screens: [kind] selects the action, [target] is the screen it acts on.
 */
class ClickRouter(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                // Kind 1 passes the URL from ConfigUrls to WebViewActivity under the "url" extra.
                val context: Context = target as AboutUsActivity
                val url = ConfigUrls.getUrl()
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
            2 -> {
                val activity = target as CommonSmsListActivity
                val binding = activity.dataBinding
                // The flip happens before the check below, so the branch taken follows the new
                // state: unselected becomes selected and runs the select loop.
                binding.ivSelectAll.isSelected = !activity.dataBinding.ivSelectAll.isSelected
                val groups = activity.selectableGroups
                if (activity.dataBinding.ivSelectAll.isSelected) {
                    for (group in groups) {
                        group.countText = "${group.smsList.size}\u6761"
                        group.selected = true
                        // The adapter is told each group's position in the list, found with
                        // indexOf.
                        activity.mAdapter.onGroupSelected(groups.indexOf(group))
                    }
                } else {
                    for (group in groups) {
                        group.countText = "0\u6761"
                        group.selected = false
                        activity.mAdapter.onGroupUnselected(groups.indexOf(group))
                    }
                }
                // Runs after either loop so the shown count reflects the whole batch.
                activity.updateSelectedCount()
            }
            3 -> {
                val activity = target as ImageListActivity
                // With an empty selection only a toast is shown and no dialog opens.
                if (activity.selectedItems.size == 0) {
                    activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
                } else {
                    // DialogActionListener receives the dialog's action together with the
                    // activity.
                    showAppUninstallDialog(activity, DialogActionListener(1, activity))
                }
            }
            4 -> {
                val activity = target as LocationImageNewActivity
                if (activity.selectedCount == 0) {
                    activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
                } else {
                    // The confirm step is handled by ConfirmDialogListener bound to this activity.
                    showRemindDialog(
                        activity,
                        "\u786e\u8ba4\u5220\u9664",
                        "\u5220\u9664\u540e\u56fe\u7247\u65e0\u6cd5\u6062\u590d\uff0c<font color='#EF1919'>\u786e\u5b9a\u5220\u9664</font>\u5417\uff1f",
                        "\u5220\u9664",
                        onConfirm = ConfirmDialogListener(0, activity)
                    )
                }
            }
            5 -> {
                val activity = target as PermissionListActivity
                activity.finish()
            }
            6 -> {
                val activity = target as TrashDetailActivity
                val binding = activity.dataBinding
                binding.ivSelectAll.isSelected = !activity.dataBinding.ivSelectAll.isSelected
                val selectedPositions = activity.selectedPositions
                if (activity.dataBinding.ivSelectAll.isSelected) {
                    activity.dataBinding.tvSelectedSize.text = FileSizeFormatter.formatSize(2, activity.selectedSize)
                    // Resetting before the loop keeps a repeated select-all from double counting:
                    // items of 10 and 20 bytes give 30, not 30 plus the old total.
                    activity.selectedSize = 0L
                    selectedPositions.clear()
                    for (bean in activity.mList) {
                        activity.selectedSize += bean.size
                        bean.selected = true
                        // Positions are rebuilt from scratch, so after the loop they cover every
                        // index of mList.
                        selectedPositions.add(activity.mList.indexOf(bean))
                    }
                    activity.dataBinding.tvSelectedSize.text =
                        "\u6e05\u7406" + FileSizeFormatter.formatSize(2, activity.selectedSize)
                    activity.dataBinding.tvClean.text =
                        "\u6e05\u7406" + FileSizeFormatter.formatSize(2, activity.selectedSize)
                } else {
                    // Deselecting zeroes both size counters and the shown texts alongside the item
                    // flags.
                    activity.selectedSize = 0L
                    activity.cleanSize = 0L
                    activity.dataBinding.tvSelectedSize.text = "0.00MB"
                    for (bean in activity.mList) {
                        bean.selected = false
                        selectedPositions.clear()
                    }
                    activity.dataBinding.tvClean.text = "\u6e05\u74060.0B"
                }
                // Item flags changed directly on the beans, so the whole list is redrawn.
                activity.mAdapter.notifyDataSetChanged()
            }
            7 -> {
                val fragment = target as DestroyImageFragment
                // The clicked view is the popup's anchor, so a null view throws here.
                val anchor = view!!
                // The popup is built once and cached on the fragment; later clicks reuse it.
                if (fragment.popupWindow == null) {
                    val contentView = LayoutInflater.from(fragment.context)
                        .inflate(R.layout.depth_popup_window_layout, null, false)
                    // Width is 145 dp converted to pixels; -2 is WRAP_CONTENT height; true makes
                    // the popup focusable.
                    val popup = PopupWindow(contentView, CloseableUtils.dp2px(145, fragment.context), -2, true)
                    fragment.popupWindow = popup
                    popup.contentView = contentView
                    val allView = contentView.findViewById<TextView>(R.id.popup_but_depth_all)
                    fragment.depthAllView = allView
                    // The fragment itself handles clicks on every depth option.
                    allView?.setOnClickListener(fragment)
                    contentView.findViewById<View>(R.id.popup_but_depth_seven).setOnClickListener(fragment)
                    contentView.findViewById<View>(R.id.popup_but_depth_day).setOnClickListener(fragment)
                    contentView.findViewById<View>(R.id.popup_but_depth_month).setOnClickListener(fragment)
                    contentView.findViewById<View>(R.id.popup_but_depth_month_up).setOnClickListener(fragment)
                    fragment.popupWindow!!.isOutsideTouchable = true
                    // A transparent background plus outside touchability lets a tap outside
                    // dismiss the popup.
                    fragment.popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
                }
                // 17 is the value of Gravity.CENTER.
                fragment.popupWindow?.showAsDropDown(anchor, 0, 0, 17)
            }
            else -> {
                // Any kind other than 1 to 7 lands here.
                val fragment = target as PhoneSpecialFragment
                if (PermissionUtils.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    fragment.handleItemClick("\u56fe\u7247\u6e05\u7406")
                } else {
                    val context = fragment.requireContext()
                    val callback = PhoneSpecialFragment.PermissionTipsCallback(fragment)
                    // The holder lets the runnable store the dialog it creates so the callback can
                    // reach it.
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // The fragment's context must be an AppCompatActivity or this cast throws.
                    val activity = context as AppCompatActivity
                    // Show the permission tips dialog on the UI thread unless the screen is closing
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(context, tipsView, dialogRef, callback))
                    }
                }
            }
        }
    }
}
