/*
 * Handles clicks that open popups or dialogs, picked by integer type, with target cast to the
 * class each branch expects. Type 2 starts a location scan dialog. Type 4 lazily builds and caches
 * a filter popup on the file fragment. Type 5 either starts the phone clean scan or shows a
 * permission tips dialog. The fallback dismisses a PopupDialog. The popup is built once and then
 * reused, and the permission branch asks for an AppCompatActivity context.
 */
package com.ralterix.android.tools.calendar

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.fragment.DestroyFileFragment
import com.jallenia.clear.ui.fragment.PhoneClearFragment

import app.dialog.DialogUtils
import app.dialog.PermissionTipsRunnable

import kotlin.jvm.internal.Ref

import permissions.PermissionUtils

import popup.PopupDialog

import utils.DensityUtils
import app.beltafen.ObservableManager

class PopupClickListener(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            2 -> {
                val activity = target as MainLocationListActivity
                // Must run before reading selectedLocations, since it fills that list from the
                // activity's current state.
                activity.collectSelectedLocations()
                val selectedLocations = activity.selectedLocations
                // If the selected count differs from the size of the APP_KEY list, the selection
                // is replaced by the whole appList. For example, 3 selected against 5 stored means
                // all of appList is scanned.
                if (selectedLocations.size != ObservableManager.getInstance().getFileList("APP_KEY").size) {
                    selectedLocations.clear()
                    selectedLocations.addAll(activity.appList)
                }
                activity.supportFragmentManager

                // The done action is bound to this activity and passed to the dialog as
                // clearedMessageAction.
                val scanDoneAction = MainLocationListActivity.LocationScanDoneAction(activity)
                DialogUtils.showScanDialog(
                    isCancelContinueFull = true,
                    isCheckCancel = false,
                    isCameraPermission = false,
                    clearingMessage = "正在扫描中...",
                    tag = "INSPECT",
                    clearingLottie = "lottie_location_clear.json",
                    clearedLottie = "lottie_location_clear.json",
                    clearedMessage = "清理完成",
                    selectedFiles = selectedLocations,
                    clearedMessageAction = scanDoneAction
                )
            }
            3 -> {
                (target as SlimmingDownActivity).finish()
            }
            4 -> {
                val fragment = target as DestroyFileFragment
                // The popup is inflated only on the first click; later clicks reuse the instance
                // cached on the fragment.
                if (fragment.popupWindow == null) {
                    val popupView = LayoutInflater.from(fragment.context).inflate(com.cssg.greenclean.R.layout.depth_popup_window_layout, null, false)

                    // Width is 145 dp converted to pixels for the fragment's context, height wraps
                    // content, and true makes the popup focusable.
                    val popupWindow = PopupWindow(
                        popupView,
                        DensityUtils.dpToPx(145, fragment.context),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    // Stored on the fragment first, so the later non-null asserts read the same
                    // instance.
                    fragment.popupWindow = popupWindow
                    popupWindow.contentView = popupView

                    fragment.depthAllView = popupView.findViewById<TextView>(com.cssg.greenclean.R.id.popup_but_depth_all)
                    // The fragment itself is the listener for all five depth buttons, so it
                    // receives their clicks.
                    fragment.depthAllView?.setOnClickListener(fragment)
                    popupView.findViewById<View>(com.cssg.greenclean.R.id.popup_but_depth_seven).setOnClickListener(fragment)
                    popupView.findViewById<View>(com.cssg.greenclean.R.id.popup_but_depth_day).setOnClickListener(fragment)
                    popupView.findViewById<View>(com.cssg.greenclean.R.id.popup_but_depth_month).setOnClickListener(fragment)
                    popupView.findViewById<View>(com.cssg.greenclean.R.id.popup_but_depth_month_up).setOnClickListener(fragment)
                    // Outside touches dismiss the popup; a background drawable is set as well,
                    // since older platform versions need one for outside dismissal, and it is
                    // transparent so nothing shows.
                    fragment.popupWindow!!.isOutsideTouchable = true
                    fragment.popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // The popup is anchored below the clicked view with no offset and Gravity.CENTER.
                fragment.popupWindow?.showAsDropDown(view, 0, 0, Gravity.CENTER)
            }
            5 -> {
                val fragment = target as PhoneClearFragment
                // With MANAGE_EXTERNAL_STORAGE granted, the scan starts at once; otherwise only
                // the tips dialog path runs here.
                if (PermissionUtils.isGranted(App.Companion.getAppContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    fragment.startScan()
                } else {
                    val context = fragment.requireContext()
                    val scanCallback = PhoneClearFragment.ScanCallback(fragment)
                    // 显示权限提示对话框
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val dialogView = LayoutInflater.from(context).inflate(com.cssg.greenclean.R.layout.dialog_never_denied_tips, null)
                    // The fragment's context must be an AppCompatActivity, or this cast throws.
                    val activity = context as AppCompatActivity
                    // A finishing activity gets no dialog, so the click then does nothing.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(
                            PermissionTipsRunnable(
                                context,
                                dialogView,
                                dialogRef,
                                scanCallback
                            )
                        )
                    }
                }
            }
            else -> {
                (target as PopupDialog).dismiss()
            }
        }
    }
}
