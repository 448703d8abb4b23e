/*
 * Maps each integer type to one action on its target, mostly closing a screen or dialog. Type 9
 * guards the shred confirmation on there being a selection. Type 10 records an analytics event and
 * starts the antivirus scan, or shows the permission tips dialog instead. The permission path
 * mirrors the phone clean branch of PopupClickListener, with PhoneSafeFragment's callback.
 */
package com.ralterix.android.tools.calendar

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.jallenia.clear.App
import com.jallenia.clear.databinding.ActivityMainLocationListBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.PermissionAppListActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.jallenia.clear.ui.fragment.PhoneSafeFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.device.DeviceDetailsActivity
import com.ralterix.android.tools.netlib.PingLibActivity
import com.umeng.analytics.MobclickAgent

import config.AppConfig

import app.dialog.DialogUtils
import app.dialog.PermissionTipsRunnable

import kotlin.jvm.internal.Ref

import permissions.PermissionUtils

import popup.PopupDialog

/**
 * target's declared type is only the common listener interface; each branch casts it to the
 * concrete screen it needs.
 */
class ToolClickListener(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            1 -> DeviceDetailsActivity.onBackClick(target as DeviceDetailsActivity, view)
            2 -> PingLibActivity.onBackClick(target as PingLibActivity, view)
            3 -> {
                (target as ImageListActivity).finish()
            }
            4 -> {
                (target as LocationImageNewActivity).finish()
            }
            // Hides the guide overlay through the activity's data binding; the cast assumes the
            // binding is ActivityMainLocationListBinding.
            5 -> {
                val activity = target as MainLocationListActivity
                (activity.getDataBinding() as ActivityMainLocationListBinding).guideIndex.visibility = View.GONE
            }
            6 -> {
                (target as PermissionAppListActivity).finish()
            }
            7 -> {
                val activity = target as SlimmingDownActivity
                // Deletion is not done here; the confirm dialog receives DeleteSelectedFilesAction
                // bound to this activity.
                DialogUtils.showConfirmDialog(
                    activity,
                    SlimmingDownActivity.DeleteSelectedFilesAction(activity)
                )
            }
            8 -> {
                (target as WXClearDepthActivity).onBackPressed()
            }
            9 -> {
                val fragment = target as DestroyImageFragment
                // With an empty selection, only the message call runs and no confirm dialog opens.
                if (fragment.selectedFiles.size < 1) {
                    ToastUtils.c("请选择需要粉碎的内容")
                } else {
                    DialogUtils.showShredConfirmDialog(fragment.requireContext(), DestroyImageFragment.ShredCallback(fragment))
                }
            }
            10 -> {
                val fragment = target as PhoneSafeFragment
                if (PermissionUtils.isGranted(App.Companion.getAppContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Logging is wrapped so any exception from the event calls is printed and the
                    // scan still starts.
                    try {
                        val logArgs = arrayOf<Any>("MobClickEvent", "cellphone_antivirus_click")
                        com.didichuxing.doraemonkit.util.a_2.d(com.didichuxing.doraemonkit.util.a_2.c_3.a(), 6, *logArgs)
                        // The analytics event is sent with the configured channel as its label.
                        MobclickAgent.onEvent(App.Companion.getAppContext(), "cellphone_antivirus_click", AppConfig.channel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.startScan()
                } else {
                    val context = fragment.requireContext()
                    val scanCallback = PhoneSafeFragment.ScanCallback(fragment)
                    // 显示权限提示对话框
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    // The tips layout is inflated without a parent, ready for the runnable to
                    // show.
                    val dialogView = LayoutInflater.from(context).inflate(com.cssg.greenclean.R.layout.dialog_never_denied_tips, null)
                    val activity = context as AppCompatActivity
                    // Skipped when the activity is finishing, so no scan or dialog follows.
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
            11 -> {
                (target as QQClearDialog).dismissAllowingStateLoss()
            }
            else -> {
                (target as PopupDialog).dismiss()
            }
        }
    }
}
