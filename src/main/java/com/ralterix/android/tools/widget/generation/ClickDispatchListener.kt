/*
 * Routes taps from several cleaning screens to the handling chosen by the integer kind, casting
 * target to the screen class that kind expects. Kinds 1, 5, 6 and 8 toggle "select all" on
 * document, image and APK lists. Kinds 2 and 4 close a screen or go back. Kinds 3 and 7 open a
 * cleaning flow when the manage-external-storage permission is granted, and otherwise post a
 * permission tips dialog on the UI thread.
 */
package com.ralterix.android.tools.widget.generation

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.fragment.DepthImageFragment
import com.jallenia.clear.ui.fragment.InstalledApkListFragment
import com.jallenia.clear.ui.fragment.PhoneVideoClearFragment
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.umeng.analytics.MobclickAgent
import config.UmengEventConfig
import app.dialog.PermissionTipsRunnable
import event.ClearEvent2
import kotlin.jvm.internal.Ref
import permission.PermissionUtils
import app.clear.task.ResultInitCoroutine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared click listener; [kind] selects which screen's handler runs on [target].
 */
class ClickDispatchListener(val kind: Int,
                            val target: Any
) : View.OnClickListener {
    /**
     * A kind paired with the wrong target throws ClassCastException at the cast, and a kind
     * outside 1 to 8 matches no branch, so the tap is ignored.
     */
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                // Toggle "select all" for the file list of the current document type
                val activity = target as DocumentActivity
                // The view's own selected flag holds the new state and is flipped before the
                // loops, so every bean gets the toggled value; on an unselected view, a tap sets
                // isSelected to true and marks all beans selected.
                v.isSelected = !v.isSelected
                // Only the five literal type strings are handled; any other fileType leaves every
                // list untouched, though refreshSelection still runs below.
                when (activity.fileType) {
                    "doc" -> {
                        for (bean in activity.docList) {
                            bean.selected = v.isSelected
                        }
                        // Selecting assigns the very same list object as docList, so later changes
                        // to one show in the other; clearing puts in a fresh empty
                        // CopyOnWriteArrayList instead.
                        activity.selectedDocList = if (v.isSelected) activity.docList else CopyOnWriteArrayList()
                    }
                    "pdf" -> {
                        for (bean in activity.pdfList) {
                            bean.selected = v.isSelected
                        }
                        activity.selectedPdfList = if (v.isSelected) activity.pdfList else CopyOnWriteArrayList()
                    }
                    "ppt" -> {
                        for (bean in activity.pptList) {
                            bean.selected = v.isSelected
                        }
                        activity.selectedPptList = if (v.isSelected) activity.pptList else CopyOnWriteArrayList()
                    }
                    "txt" -> {
                        for (bean in activity.txtList) {
                            bean.selected = v.isSelected
                        }
                        activity.selectedTxtList = if (v.isSelected) activity.txtList else CopyOnWriteArrayList()
                    }
                    "xls" -> {
                        for (bean in activity.xlsList) {
                            bean.selected = v.isSelected
                        }
                        activity.selectedXlsList = if (v.isSelected) activity.xlsList else CopyOnWriteArrayList()
                    }
                    else -> {
                    }
                }
                // Runs after whichever branch matched, so the screen redraws from the updated
                // selected lists.
                activity.refreshSelection()
            }
            2 -> {
                (target as RepeatBixFileClearActivity).finish()
            }
            3 -> {
                val activity = target as ResultActivity
                // While the countdown may still fire, it is stopped so that it ends at once and
                // opens deep clean itself.
                if (activity.isBackPressEnabled) {
                    // Only the flag is changed here; this branch neither navigates nor finishes
                    // the activity.
                    activity.isResumable = false
                } else if (PermissionUtils.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    activity.startActivity(Intent(activity, MainDepthClearActivity::class.java))
                    activity.finish()
                } else {
                    // Storage permission missing: show the permission tips dialog
                    val callback = ResultInitCoroutine.OpenDepthClearAction(activity)
                    // A mutable holder for the Dialog, empty at first, handed to the runnable
                    // together with the view and the callback.
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    // Inflated with a null parent, so the view is not attached to anything, and
                    // the runnable receives it unattached.
                    val tipsView = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    // Nothing is posted once the activity is finishing, so no dialog is built for
                    // a screen that is closing.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, tipsView, dialogRef, callback))
                    }
                }
            }
            4 -> {
                (target as StartFlowFunc1Activity).onBackPressed()
            }
            5 -> {
                // Toggle selection of all image groups and their items
                val fragment = target as DepthImageFragment
                // The fragment flag flips first and is then pushed to every group and child;
                // groups whose children are null only get the group flag.
                fragment.allSelected = !fragment.allSelected
                for (group in fragment.groupList) {
                    group.selected = fragment.allSelected
                    val children = group.children
                    if (children != null) {
                        for (child in children) {
                            child.selected = fragment.allSelected
                            // Called for each child so the fragment's own per-item bookkeeping
                            // follows the bulk change.
                            fragment.onItemSelectChanged(child, fragment.allSelected)
                        }
                    }
                }
                if (fragment.allSelected) {
                    // The select-all icon is swapped to match the new state.
                    fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                }
                // With no adapter yet, the data still changes but nothing is redrawn.
                fragment.imageAdapter?.notifyDataSetChanged()
            }
            6 -> {
                val fragment = target as InstalledApkListFragment
                val binding = fragment.binding
                // The select-all state lives only in the ivSelectAll view's selected flag.
                binding.ivSelectAll.isSelected = !fragment.binding.ivSelectAll.isSelected
                val selected = fragment.binding.ivSelectAll.isSelected
                // selectedItems holds list positions; it is emptied in both branches, so
                // select-all rebuilds it from indexOf, e.g. three distinct items give 0, 1, 2.
                val positions = fragment.selectedItems
                if (selected) {
                    if (positions.size > 0) {
                        positions.clear()
                    }
                    for (item in fragment.mList) {
                        item.checked = true
                        positions.add(fragment.mList.indexOf(item))
                        // Each row is refreshed by its own position rather than the whole data set
                        // being redrawn.
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(item))
                    }
                } else {
                    if (positions.size > 0) {
                        positions.clear()
                    }
                    for (item in fragment.mList) {
                        // Deselecting unchecks every item and leaves positions empty.
                        item.checked = false
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(item))
                    }
                }
            }
            7 -> {
                val fragment = target as PhoneVideoClearFragment
                if (PermissionUtils.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    try {
                        com.didichuxing.doraemonkit.util.a_2.d(
                            com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                            6,
                            *arrayOf<Any>("MobClickEvent", "video_clear_click")
                        )
                        // Sent inside the try, so an analytics failure is only printed and the
                        // navigation below still happens.
                        MobclickAgent.onEvent(App.context, "video_clear_click", UmengEventConfig.eventExtra)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.startActivity(Intent(fragment.requireContext(), PowerCoolingAnimationActivity::class.java))
                    // Posts ClearEvent2 with 3 on the default EventBus after the animation screen
                    // is started.
                    org.greenrobot.eventbus.EventBus.getDefault().post(ClearEvent2(3))
                } else {
                    // Storage permission missing: show the permission tips dialog
                    val context = fragment.requireContext()
                    // The callback wraps the fragment and is handed to the runnable with the
                    // inflated tips view.
                    val callback = PhoneVideoClearFragment.TipsDialogCallback(fragment)
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // The fragment's context must be an AppCompatActivity, or this cast throws.
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        // The same context serves as both the Activity that is checked and the one
                        // passed to the runnable.
                        activity.runOnUiThread(PermissionTipsRunnable(context, tipsView, dialogRef, callback))
                    }
                }
            }
            8 -> {
                val fragment = target as UninstalledApkListFragment
                val binding = fragment.binding
                binding.ivSelectAll.isSelected = !fragment.binding.ivSelectAll.isSelected
                val selected = fragment.binding.ivSelectAll.isSelected
                // Same flow as the installed list, but the count is reported at the end.
                val positions = fragment.selectedItems
                if (selected) {
                    if (positions.size > 0) {
                        positions.clear()
                    }
                    for (item in fragment.mList) {
                        item.checked = true
                        positions.add(fragment.mList.indexOf(item))
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(item))
                    }
                } else {
                    if (positions.size > 0) {
                        positions.clear()
                    }
                    for (item in fragment.mList) {
                        item.checked = false
                        fragment.mAdapter.notifyItemChanged(fragment.mList.indexOf(item))
                    }
                }
                // Runs after either branch with the selected count and the total, e.g. five items
                // select-all gives 5 and 5, and clearing gives 0 and 5.
                fragment.updateSelectedCount(positions.size, fragment.mList.size)
            }
        }
    }
}
