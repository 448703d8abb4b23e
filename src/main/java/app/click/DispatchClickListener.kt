/*
 * Routes a click to one behaviour chosen by an integer action code fixed at construction, casting
 * the stored target to the activity, fragment or TextView that branch expects. Branches toggle a
 * select-all, validate feedback text, hide a guide layout, open dialogs, or advance a multi-step
 * flow. The flow branch reads selectedFlowKey from StartFlowFunc2Activity. For three of its keys
 * it first checks MANAGE_EXTERNAL_STORAGE. Without that permission, a tips dialog is run on the UI
 * thread with a callback action that continues the flow. With it, the next screen or result dialog
 * opens directly.
 */
package app.click

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.PermissionTipsRunnable
import app.dialog.showAppUninstallDialog
import app.dialog.showResultDialog
import app.dialog.showResultDialogWithFlags
import app.entity.AppItem
import app.event.ClearEvent2
import app.permission.PermissionUtils
import app.beltafen.DialogCallback
import app.util.ToastHelper
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity.RepeatFileClearAction
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import com.jallenia.clear.ui.activity.OpenCoolingFlow2Action
import com.jallenia.clear.ui.activity.OpenTrashClearFlow2Action
import com.jallenia.clear.ui.activity.ScanFilesFlow2Action
import com.jallenia.clear.ui.activity.ShowCleanDoneFlow2Action
import com.jallenia.clear.ui.activity.StartScanFlow2Action
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.fragment.DepthVoiceFragment
import com.jallenia.clear.ui.fragment.DepthVoiceFragment.VoiceClearAction
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.jallenia.clear.ui.fragment.SlimmingDownFragment.DeleteSelectedTask
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.bmi.BMILibActivity
import kotlin.jvm.internal.Ref
import app.beltafen.ObservableManager

/**
 * Any action outside 0 to 8 reaches the else branch and is cast to SlimmingDownFragment. Every
 * code must be paired with a target of its branch's type, or the cast throws ClassCastException.
 */
class DispatchClickListener(@JvmField val action: Int, @JvmField val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (target as TextView).performClick()
            }
            1 -> {
                // Passes both the activity and the clicked view to BMILibActivity's static
                // handler, which decides the outcome.
                BMILibActivity.handleClick(target as BMILibActivity, view)
            }
            2 -> {
                // com.jallenia.clear.ui.activity.BigFileClearActivity
                (target as BigFileClearActivity).run {
                    // The clicked view's selected state is the select-all flag: it flips first,
                    // then each file copies it. For example, a deselected button becomes selected
                    // and every entry in fileList becomes selected; the next click clears them
                    // all.
                    view.isSelected = !view.isSelected
                    fileList.forEach {
                        it.isSelected = view.isSelected
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            3 -> {
                // com.jallenia.clear.ui.activity.FeedBackActivity
                (target as FeedBackActivity).run {
                    // The check is isEmpty, not isBlank. Empty text only shows a toast and keeps
                    // the screen open. Any other text, even a single space, shows a different
                    // toast and finishes the activity.
                    if (et.text.toString().isEmpty()) {
                        ToastHelper.show("\u8fd8\u6ca1\u6709\u586b\u5199\u54e6")
                    } else {
                        ToastHelper.show("\u611f\u8c22\u60a8\u7684\u53cd\u9988")
                        finish()
                    }
                }
            }
            4 -> {
                // com.jallenia.clear.ui.activity.LocationImageListActivity
                (target as LocationImageListActivity).requireBinding().guideLayout.visibility = View.GONE
            }
            5 -> {
                // com.jallenia.clear.ui.activity.QQClearActivity
                (target as QQClearActivity).onBackPressed()
            }
            6 -> {
                // com.jallenia.clear.ui.activity.RepeatFileClearActivity
                (target as RepeatFileClearActivity).run {
                    // RepeatFileClearAction wraps this activity and is handed to
                    // showAppUninstallDialog as the action the dialog runs.
                    showAppUninstallDialog(this, RepeatFileClearAction(this))
                }
            }
            7 -> {
                // com.jallenia.clear.ui.activity.StartFlowFunc2Activity
                (target as StartFlowFunc2Activity).run {
                    // The when has no else. A click does nothing for any selectedFlowKey other
                    // than 10001 to 10004.
                    when (selectedFlowKey) {
                        10001 -> {
                            // This key skips the permission check. It passes a null list where key
                            // 10003 passes its prepared list, and uses StartScanFlow2Action as the
                            // callback.
                            supportFragmentManager.showResultDialogWithFlags(
                                false,
                                false,
                                true,
                                "\u5185\u5b58\u6e05\u7406\u52a0\u901f\u4e2d...",
                                "tag_speed",
                                "lottie_phone_speed_up.json",
                                "lottie_depth_clear_finish.json",
                                "\u6e05\u7406\u5b8c\u6210,60\u79d2\u540e\u6548\u679c\u66f4\u4f73\u54e6~",
                                null,
                                StartScanFlow2Action(this)
                            )
                        }
                        10002 -> {
                            // This permission gate is shared with keys 10003 and 10004. Only the
                            // callback action and the direct path differ between them.
                            if (!PermissionUtils.isGranted(
                                    App.GlobalContextHolder.getContext(),
                                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                                )
                            ) {
                                // Show the permission tips dialog; the callback continues the flow
                                val callback = OpenTrashClearFlow2Action(this)
                                // Ref.ObjectRef is a mutable box that starts as null. Whatever
                                // PermissionTipsRunnable stores in it is seen by every holder of
                                // the same box.
                                val dialogRef = Ref.ObjectRef<Any?>()
                                // Inflating with a null parent means the layout root's own layout
                                // parameters are not applied until a container attaches the view.
                                val tipsView = LayoutInflater.from(this)
                                    .inflate(R.layout.dialog_never_denied_tips, null)
                                // When the activity is already finishing, nothing is posted and
                                // the click has no visible effect.
                                if (!isFinishing) {
                                    // onClick runs on the main thread, so runOnUiThread runs the
                                    // runnable at once rather than queuing it.
                                    runOnUiThread(PermissionTipsRunnable(this, tipsView, dialogRef, callback))
                                }
                            } else {
                                startActivity(
                                    Intent(this, TrashClearActivity::class.java).apply {
                                        putExtra("isFromStartFlow", true)
                                    }
                                )
                            }
                        }
                        10003 -> {
                            // The list is built before the permission check, so the permission
                            // callback and the direct scan dialog both receive the same items.
                            val fileList = arrayListOf<AppItem>().apply {
                                val iterator = ObservableManager.getInstance().getFileList("APP_KEY").iterator()
                                while (iterator.hasNext()) {
                                    // Every entry stored under "APP_KEY" must be a FileBean, or
                                    // this cast throws ClassCastException. Each entry becomes one
                                    // AppItem from its path, in order; for example, three beans
                                    // yield three items.
                                    val bean = iterator.next() as FileBean
                                    add(AppItem(bean.path))
                                }
                            }
                            if (!PermissionUtils.isGranted(
                                    App.GlobalContextHolder.getContext(),
                                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                                )
                            ) {
                                // Show the permission tips dialog; the callback continues the flow
                                val callback = ScanFilesFlow2Action(this, fileList)
                                val dialogRef = Ref.ObjectRef<Any?>()
                                val tipsView = LayoutInflater.from(this)
                                    .inflate(R.layout.dialog_never_denied_tips, null)
                                if (!isFinishing) {
                                    runOnUiThread(PermissionTipsRunnable(this, tipsView, dialogRef, callback))
                                }
                            } else {
                                // The prepared fileList goes to the result dialog, and
                                // ShowCleanDoneFlow2Action is the callback.
                                supportFragmentManager.showResultDialog(
                                    false,
                                    false,
                                    false,
                                    "\u6b63\u5728\u626b\u63cf\u4e2d",
                                    "INSPECT",
                                    "lottie_safe.json",
                                    "lottie_good.json",
                                    "",
                                    fileList,
                                    ShowCleanDoneFlow2Action(this)
                                )
                            }
                        }
                        10004 -> {
                            if (!PermissionUtils.isGranted(
                                    App.GlobalContextHolder.getContext(),
                                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                                )
                            ) {
                                // Show the permission tips dialog; the callback continues the flow
                                val callback = OpenCoolingFlow2Action(this)
                                val dialogRef = Ref.ObjectRef<Any?>()
                                val tipsView = LayoutInflater.from(this)
                                    .inflate(R.layout.dialog_never_denied_tips, null)
                                if (!isFinishing) {
                                    runOnUiThread(PermissionTipsRunnable(this, tipsView, dialogRef, callback))
                                }
                            } else {
                                // The event is posted before the cooling screen launches. The same
                                // event and launch appear in IndexedClickListener's code 4 branch.
                                org.greenrobot.eventbus.EventBus.getDefault().post(ClearEvent2(3))
                                startActivity(
                                    Intent(
                                        this,
                                        PowerCoolingAnimationActivity::class.java
                                    ).apply { putExtra("isFromStartFlow", true) }
                                )
                            }
                        }
                    }
                }
            }
            8 -> {
                // com.jallenia.clear.ui.fragment.DepthVoiceFragment
                (target as DepthVoiceFragment).run {
                    // An empty voiceList only shows a toast, and no dialog is built.
                    if (voiceList.size == 0) {
                        ToastUtils.b("\u6682\u65e0\u53ef\u4ee5\u6e05\u7406\u6587\u4ef6!")
                    } else {
                        val size = voiceList.size
                        // DialogCallback carries the current item count and a VoiceClearAction
                        // bound to this fragment.
                        val dialog = QQClearDialog(
                            R.layout.dialog_affirm_clear,
                            DialogCallback(3, size, VoiceClearAction(this))
                        )
                        if (!dialog.isShowing) {
                            // childFragmentManager ties the dialog to this fragment rather than to
                            // the host activity's manager.
                            dialog.show(childFragmentManager, "6voice")
                        }
                    }
                }
            }
            else -> {
                // com.jallenia.clear.ui.fragment.SlimmingDownFragment
                (target as SlimmingDownFragment).run {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    showAppUninstallDialog(requireContext(), DeleteSelectedTask(this))
                }
            }
        }
    }
}
