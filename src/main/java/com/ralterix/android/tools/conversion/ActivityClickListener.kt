/*
 * Routes a click to one screen action chosen by kind, casting target to the activity that kind
 * expects, so a kind paired with the wrong activity throws ClassCastException at click time. Kinds
 * 2 and 4 close their screen. Kind 3 opens a permission-tips popup, and 0 hands the click to
 * WeightConversionActivity. Any other kind opens trash cleaning, or a permission prompt when
 * storage access is missing.
 */
package com.ralterix.android.tools.conversion

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.OpenTrashClearAction
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.ralterix.android.tools.calendar.PopupClickListener
import com.ralterix.android.tools.calendar.ToolClickListener
import kotlin.jvm.internal.Ref
import permission.PermissionUtils
import popup.PopupDialog
import app.dialog.PermissionTipsRunnable

/**
 * 按 [kind] 区分的页面点击监听：重量转换、密码生成、关闭页面、权限说明弹窗与开始流程的清理入口。
 */
class ActivityClickListener(val target: KeyEvent.Callback?, val kind: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> WeightConversionActivity.onViewClick(target as WeightConversionActivity, it)
            2 -> (target as EmptyFileClearActivity).finish()
            3 -> (target as PolicySettingActivity).let { activity ->
                val dialog = PopupDialog(activity)
                val dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_policy_permission_tips, null)
                val btnAgree = dialogView.findViewById<View>(R.id.buAgree)
                val ivDelete = dialogView.findViewById<View>(R.id.ivDelete)
                // The agree button and the close icon each get a listener bound to this same
                // dialog, so both handlers can reach it.
                btnAgree.setOnClickListener(PopupClickListener(dialog, 6))
                ivDelete.setOnClickListener(ToolClickListener(dialog, 12))
                dialog.setCancelable(true)
                // Under the standard Dialog rules, the back key can dismiss the popup but a tap
                // outside it cannot.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(dialogView)
                dialog.show()
            }
            4 -> (target as RepeatFileClearActivity).finish()
            else -> (target as StartFlowFunc1Activity).let { activity ->
                if (PermissionUtils.isGranted(App.context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    val intent = Intent(activity, TrashClearActivity::class.java)
                    // The isFromStartFlow extra is set to true so the launched screen can tell
                    // this launch apart from others.
                    intent.putExtra("isFromStartFlow", true)
                    activity.startActivity(intent)
                } else {
                    // Without the permission, an OpenTrashClearAction wrapping the activity is
                    // built and handed to the tips runnable together with the inflated layout.
                    val tipsRunnable = OpenTrashClearAction(activity)
                    // An empty Kotlin Ref holder gives the runnable a mutable slot it can fill and
                    // read later.
                    val alertDialog = Ref.ObjectRef<Any?>()
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    // The tips runnable is posted only while the activity is not finishing. Click
                    // handlers already run on the main thread, so runOnUiThread executes it
                    // immediately.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, dialogView, alertDialog, tipsRunnable))
                    }
                }
            }
        }
    }
}
