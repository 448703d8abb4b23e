/*
 * When run on an activity that is not finishing, this builds a PopupDialog around dialogView. It
 * fills the title, text and icon according to permissionType and binds the agree button to the
 * matching permission listener, which requests the permission and dismisses the dialog. isDenied
 * decides whether the close icon only closes the dialog or finishes the whole activity. context
 * must be an AppCompatActivity, since it is cast without a check. Touching outside does not cancel
 * the dialog.
 */
package app.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.ralterix.android.tools.netlib.DialogShowListener
import popup.PopupDialog
import util.ScreenUtils

class TipDialogRunnable(private val context: Context, private val isDenied: Boolean, private val permissionType: String, private val dialogView: View, private val onConfirm: (() -> Unit)?, private val onCancel: () -> Unit) : Runnable {
    override fun run() {
        val tipsDialog = PopupDialog(context)
        val activity = context as AppCompatActivity
        // Only for this one package name is the window width set to 80% of the screen width: a
        // 1080 px screen gives 864 px. Otherwise the dialog keeps its default width.
        if(activity.packageName == "com.cssf.cleangreen") {
            val windowlp: WindowManager.LayoutParams = tipsDialog.window!!.attributes
            windowlp.width = (ScreenUtils.screenWidth * 0.8f).toInt()
            tipsDialog.window!!.attributes = windowlp
        }
        val tv_title = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tv_content = dialogView.findViewById<TextView>(R.id.tvContent)
        val ivTop: ImageView = dialogView.findViewById(R.id.ivTop)
        val buAgree = dialogView.findViewById<Button>(R.id.buAgree)
        val ivDelete = dialogView.findViewById<View>(R.id.ivDelete)
        // A finishing activity gets no dialog at all: nothing is shown and no listeners are bound.
        if (!activity.isFinishing) {
            Log.e("TAG", "setDialogView: ${isDenied}")
            if (isDenied) {
                ivDelete.setOnClickListener {
                    activity.finish()
                }
            } else {
                ivDelete.setOnClickListener(DialogCloseListener(tipsDialog))
            }
            // An unmatched permissionType leaves the title, content, icon and agree listener
            // unchanged, yet the dialog is still shown.
            when (permissionType) {
                "使用情况" -> {
                    tv_title.text = "缓存扫描需要开启权限"
                    tv_content.text = "手动开启权限后方可使用此功能\r\n立即进行缓存扫描"
                    ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                    // Arguments are positional: onCancel fills each listener's onGranted parameter
                    // and onConfirm its onDenied, as in the other branches. Only this listener
                    // also takes isDenied, as its isFromSettings flag.
                    buAgree.setOnClickListener(
                        UsageStatsPermissionListener(
                            context,
                            tipsDialog,
                            onCancel,
                            isDenied,
                            onConfirm,
                        )
                    )
                }

                "通知权限" -> {
                    tv_title.text = "清理通知栏需要开启权限"
                    tv_content.text = "手动开启权限后方可使用此功能\n立即进行垃圾通知栏搜索"
                    ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                    buAgree.setOnClickListener(
                        NotificationPermissionListener(
                            context,
                            tipsDialog,
                            onCancel,
                            onConfirm,
                        )
                    )
                }

                "读写系统设置权限" -> {
                    tv_title.text = "智能调节用电需要开启权限"
                    tv_content.text = "手动开启权限后方可使用此功能\n立即进行智能调节用电"
                    ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                    buAgree.setOnClickListener(
                        WriteSettingsPermissionListener(
                            context,
                            tipsDialog,
                            onCancel,
                            onConfirm,
                        )
                    )
                }

                "文件管理权限" -> {
                    tv_title.text = "清理缓存需要开启权限"
                    tv_content.text = "手动开启权限后方可使用此功能\n立即进行缓存清理"
                    ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                    buAgree.setOnClickListener(
                        DeleteCachePermissionListener(
                            context,
                            tipsDialog,
                            onCancel,
                            onConfirm,
                        )
                    )
                }
            }
            // The content view is set before show, so the filled-in view is what appears.
            tipsDialog.setContentView(dialogView)
            tipsDialog.setOnShowListener(DialogShowListener(tipsDialog, 3))
            tipsDialog.setCanceledOnTouchOutside(false)
            tipsDialog.show()
        }
    }
}
