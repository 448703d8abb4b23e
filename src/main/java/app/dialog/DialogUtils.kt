/*
 * Builds and shows the app's confirmation, picker, permission-tip and result dialogs by inflating
 * a layout, filling its text, wiring buttons and adjusting the window. In most of them the confirm
 * button runs the caller's callback first and then dismisses. The showResultDialog family never
 * builds a window: every overload and DialogUtils method ends in the first one. That one stores
 * the values as a ResultData in the ObservableManager instance's adapter and then calls the
 * callback. Some overloads pass their arguments on by position. For those, the parameter names do
 * not match the ResultData fields that receive the values.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.adapter.WheelAdapter
import app.model.ResultData
import app.beltafen.ObservableManager
import app.util.debounceClick
import app.widget.PopupDialog
import com.allen.library.shape.ShapeTextView
import com.cssg.greenclean.R
import com.jallenia.clear.databinding.DialogLoanTypeBinding
import com.wx.wheelview.widget.WheelView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ScreenUtils

/**
 * Fills the shared uninstall layout with fixed delete wording and shows it in a PopupDialog.
 * Cancel only dismisses, and confirm runs onConfirm and then dismisses.
 */
fun showAppUninstallDialog(context: Context, onConfirm: () -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.app_uninstall_dialog, null)
    val tvCancel = view.findViewById<View>(R.id.tv_cancel)
    val tvYes = view.findViewById<View>(R.id.tv_confirm)
    view.findViewById<TextView>(R.id.tvContent).text = "您确定删除所选内容吗？删除后不可撤回操作!"
    view.findViewById<TextView>(R.id.tv_name).text = "删除"
    val dialog = PopupDialog(context)
    dialog.setContentView(view)
    dialog.show()
    // ColorDrawable(0) is a fully transparent color, so only the inflated layout's own background
    // is visible. Here it is applied after show().
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    tvCancel.setOnClickListener { dialog.dismiss() }
    tvYes.setOnClickListener { 
        // onConfirm runs before dismiss, so if the callback throws, the dialog stays on screen.
        onConfirm()
        dialog.dismiss()
    }
}

fun showLocationDeleteDialog(context: Context, type: Int, onConfirm: () -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.location_delete_dialog, null)
    val tvCancel = view.findViewById<ShapeTextView>(R.id.tv_cancel)
    val btnConfirm = view.findViewById<ShapeTextView>(R.id.tv_confirm)
    val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    val llData1 = view.findViewById<LinearLayout>(R.id.ll_data1)
    val llData2 = view.findViewById<LinearLayout>(R.id.ll_data2)
    val llData3 = view.findViewById<LinearLayout>(R.id.ll_data3)

    // Only 1 selects the first two rows. Any other value, such as 0 or 2, hides them and shows
    // ll_data3 alone.
    if (type == 1) {
        llData1.visibility = View.VISIBLE
        llData2.visibility = View.VISIBLE
        llData3.visibility = View.GONE
    } else {
        llData1.visibility = View.GONE
        llData2.visibility = View.GONE
        llData3.visibility = View.VISIBLE
    }

    // Unlike the delete dialogs around it, this one uses a plain Dialog rather than PopupDialog.
    // Cancel and the close icon both only dismiss.
    val dialog = Dialog(context)
    dialog.setContentView(view)
    dialog.show()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    tvCancel.setOnClickListener { dialog.dismiss() }
    ivClose.setOnClickListener { dialog.dismiss() }
    btnConfirm.setOnClickListener { 
        onConfirm()
        dialog.dismiss()
    }
}

/**
 * Same flow as the delete dialog with different fixed text. Here the transparent background is set
 * before show() instead of after it.
 */
fun showDestroyFileDialog(context: Context, onConfirm: () -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.app_destroy_file_dialog, null)
    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
    val btnConfirm = view.findViewById<TextView>(R.id.tv_confirm)
    view.findViewById<TextView>(R.id.tv_name).text = "温馨提示"
    view.findViewById<TextView>(R.id.tvContent).text = "删除后不可恢复，是否删除文件?"
    
    val dialog = PopupDialog(context)
    dialog.setContentView(view)

    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.show()

    tvCancel.setOnClickListener { dialog.dismiss() }
    btnConfirm.setOnClickListener { 
        onConfirm()
        dialog.dismiss()
    }
}

/**
 * Shows nothing itself. It packs the ten values into a new ResultData, assigns it to the shared
 * ObservableManager instance's adapter, and then calls onConfirm on the same thread. Omitting
 * mDataList gives a fresh empty list.
 */
fun showResultDialog(
    flag1: Boolean,
    flag2: Boolean,
    flag3: Boolean,
    tips: String,
    title: String,
    subTitle: String,
    secondLottieName: String = "",
    secondResult: String = "",
    mDataList: List<Any?> = java.util.ArrayList<Any>(),
    onConfirm: () -> Unit
) {
    ObservableManager.instance.getInstance().apply {
        adapter = ResultData().apply {
            // Inside the nested apply the unqualified names are the function parameters, because
            // locals win over receiver members. That is why this. is needed to reach the
            // ResultData fields.
            this.flag1 = flag1
            this.flag2 = flag2
            this.flag3 = flag3
            this.tips = tips
            this.title = title
            this.subtitle = subTitle
            this.secondLottieName = secondLottieName
            this.secondResult = secondResult
            this.mDataList = mDataList
        }
        // Runs only after adapter is assigned, so the callback already sees the new ResultData.
        onConfirm.invoke()
    }
}

/** The same hand-off under the names ResultActivity calls it by; a null list stands for none. */
@JvmName("showResultDialogOrNone")
fun showResultDialog(
    extraWait: Boolean, is4s: Boolean, notificationDepth: Boolean, title: String, logTag: String, lottiePrimary: String,
    lottieSecondary: String = "", completionText: String = "", files: List<Any?>? = null, onAnimationEnd: () -> Unit
) = showResultDialog(
    extraWait, is4s, notificationDepth, title, logTag, lottiePrimary, lottieSecondary, completionText,
    mDataList = files ?: java.util.ArrayList<Any>(), onConfirm = onAnimationEnd
)

/** The same hand-off as [showResultDialog], under the receiver and name other callers use. */
fun FragmentManager.showResultDialog(
    extraWait: Boolean, is4s: Boolean, notificationDepth: Boolean, title: String, logTag: String, lottiePrimary: String,
    lottieSecondary: String, completionText: String, files: List<Any?>?, onAnimationEnd: () -> Unit
) = app.dialog.showResultDialog(extraWait, is4s, notificationDepth, title, logTag, lottiePrimary, lottieSecondary, completionText, files, onAnimationEnd)

/**
 * The receiver is not used. The values shift by position: extraWait becomes flag1, title becomes
 * tips, logTag becomes title, lottiePrimary becomes subTitle, lottieSecondary becomes
 * secondLottieName and completionText becomes secondResult. A null files reaches the hand-off as
 * an empty list.
 */
fun FragmentManager.showResultDialogWithFlags(
    extraWait: Boolean, is4s: Boolean, notificationDepth: Boolean, title: String, logTag: String, lottiePrimary: String,
    lottieSecondary: String, completionText: String, files: List<Any?>?, onAnimationEnd: () -> Unit
) = app.dialog.showResultDialog(extraWait, is4s, notificationDepth, title, logTag, lottiePrimary, lottieSecondary, completionText, files, onAnimationEnd)

/**
 * Neither the receiver nor fragmentManager is used. descText lands in secondResult, and a null
 * scanResult becomes an empty list through the nullable-list overload.
 */
fun AppCompatActivity.showResultDialog(
    fragmentManager: FragmentManager, extraWait: Boolean, is4s: Boolean, notificationDepth: Boolean, title: String,
    logTag: String, lottiePrimary: String, lottieSecondary: String = "", descText: String = "", scanResult: List<Any?>? = null,
    onDoneToast: () -> Unit
) = app.dialog.showResultDialog(extraWait, is4s, notificationDepth, title, logTag, lottiePrimary, lottieSecondary, descText, scanResult, onDoneToast)

/** ClearTaskAction's names for the same ten values. */
fun showResultDialog(
    isTrash: Boolean, isWebp: Boolean, isApk: Boolean, scanAnim: String, tag: String, scanLottie: String,
    resultLottie: String, resultText: String, resultStat: Any?, onDismiss: () -> Unit
) = app.dialog.showResultDialog(isTrash, isWebp, isApk, scanAnim, tag, scanLottie, resultLottie, resultText, resultStat as? List<Any?>, onDismiss)

fun showUninstallConfirmDialog(context: Context, title: String, onConfirm: () -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.app_uninstall_dialog, null)
    val tvName = view.findViewById<TextView>(R.id.tv_name)
    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
    val btnYes = view.findViewById<TextView>(R.id.tv_confirm)
    tvName.text = title
    // This replaces the title set just above, so the heading shows the fixed text and title
    // appears only in the content line.
    tvName.setText("温馨提示")

    val tvContent = view.findViewById<TextView>(R.id.tvContent)
    // The safe call skips the content text when the layout has no tvContent view.
    tvContent?.let {
        it.text = "确定要卸载${title}吗？"
    }

    val dialog = PopupDialog(context)
    
    // 该包名下弹窗宽度为屏幕的80%
    if (context.packageName == "com.cssf.cleangreen") {
        // The window width is changed for this one package only, before content or show. For
        // example, a 1080 px screen gives 864. The !! throws if the dialog has no window.
        val params = dialog.window!!.attributes
        params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
        dialog.window!!.attributes = params
    }
    
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    tvCancel.setOnClickListener { dialog.dismiss() }
    btnYes.setOnClickListener {
        onConfirm()
        dialog.dismiss()
    }
    // The content view is attached last, after the window and listeners are set up, and show()
    // follows immediately.
    dialog.setContentView(view)
    dialog.show()
}

/**
 * 显示轮盘选择弹窗
 */
fun showWheelPickerDialog(
    activity: Activity, 
    data: List<Any?>, 
    title: String, 
    onConfirm: (String) -> Unit
) {
    // Builds the wheel from data, and on confirm passes the item at the wheel's current position
    // to onConfirm as a string.
    val dialog = Dialog(activity, R.style.NewADDialogStyle)
    val binding = DataBindingUtil.inflate<DialogLoanTypeBinding>(
        activity.layoutInflater, R.layout.dialog_loan_type, null, false
    )
    
    // 设置适配器
    binding.wheelView.setWheelAdapter(WheelAdapter(activity))
    binding.wheelView.setSkin(WheelView.h.Holo)
    binding.wheelView.setWheelData(data)
    binding.tvDialogTitle.text = title
    
    // 设置样式
    val style = WheelView.i()
    style.e = 14
    style.d = 13
    style.a = activity.resources.getColor(R.color.color_F0F0F0)
    style.b = activity.resources.getColor(R.color.color_BEC4D1)
    style.c = activity.resources.getColor(R.color.color_24c750)
    style.f = 0.4f
    binding.wheelView.setStyle(style)
    
    // 取消按钮点击事件
    binding.tvDialogCancle.debounceClick(workInterval = 2000) {
        dialog.dismiss()
    }
    
    // 确认按钮点击事件
    binding.tvDialogConfirm.debounceClick(workInterval = 2000) {
        // currentPosition indexes straight into data. A null entry is passed on as the text
        // "null", because Kotlin's toString on null returns that.
        val selectedItem = data[binding.wheelView.currentPosition]
        onConfirm(selectedItem.toString())
        dialog.dismiss()
    }
    
    dialog.setContentView(binding.root)
    
    // 设置Dialog显示时的背景为半透明黑色
    dialog.setOnShowListener { 
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(dialog.context, R.color.color_99000000)))
    }
    // Touches outside the dialog do not close it. The dialog stays cancelable otherwise, since
    // setCancelable is never changed.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

/**
 * 创建权限提示对话框
 * @param context 上下文
 * @param permissionName 权限名称
 * @param permissionContent 权限描述内容
 * @return 创建的对话框实例，Activity 正在结束时为 null
 */
fun createPermissionTipsDialog(context: Activity, permissionName: String?, permissionContent: String?): Dialog? {
    // The check happens before anything is inflated, so callers must handle a null result and will
    // get no dialog.
    if (context.isFinishing) {
        return null
    }
    val dialog = Dialog(context)
    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_permission_tips, null)
    val tv_permission_name: TextView = view.findViewById(R.id.tv_permission_name)
    val tv_permission_description: TextView = view.findViewById(R.id.tv_permission_description)
    // A null or empty name or description leaves the layout's default text in place.
    if (!permissionName.isNullOrEmpty()) {
        tv_permission_name.setText(permissionName)
    }
    if (!permissionContent.isNullOrEmpty()) {
        tv_permission_description.setText(permissionContent)
    }
    dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))

    // 背景不变暗
    dialog.window?.setDimAmount(0f)

    dialog.setContentView(view)
    dialog.show()
    // These attributes are edited after show() and written back with setAttributes so the visible
    // window updates. The width is ScreenUtils.getScreenWidth() minus 60. For example, 1080 gives 1020.
    val params = dialog.window?.attributes
    // 设置Gravity属性为TOP
    params?.gravity = Gravity.TOP

    // 设置宽度
    params?.width = ScreenUtils.getScreenWidth() - 60
    // The animation style goes into the same params object and is applied together with the
    // gravity and width changes.
    params?.windowAnimations = R.style.MyDialogAnimationCenter
    // 更新参数
    dialog.window?.setAttributes(params)
    // The dialog is returned already showing, so the caller is the one that dismisses it later.
    return dialog
}


fun showSetWallpaperResultDialog(context: Context, success: Boolean) {
    val resultDialog = Dialog(context)
    val resultView = LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper_result, null)
    resultDialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
    // On success nothing is changed, so the layout's default image and text are what appear.
    if (!success) {
        // 设置失败
        resultView.findViewById<ImageView>(R.id.iv_result).setImageResource(R.mipmap.set_wallpaper_fail)
        resultView.findViewById<TextView>(R.id.tv_result).text = "壁纸设置失败"
    }
    resultDialog.setContentView(resultView)
    resultDialog.show()
    // Each call makes its own Main-dispatcher scope, and the dialog is dismissed about 1000 ms
    // after show() if its window is still attached.
    CoroutineScope(Dispatchers.Main).launch {
        delay(1000)
        // If the user or the Activity has already closed the dialog, these checks skip the
        // dismiss.
        if (resultDialog.isShowing && resultDialog.window?.decorView?.isAttachedToWindow == true) {
            resultDialog.dismiss()
        }
    }
}

/**
 * 显示提醒弹窗
 * @param context 上下文
 * @param title 标题
 * @param content 内容
 * @param confirm 确定按钮文字，为空时使用布局中的文字
 * @param onConfirm 确定按钮点击回调
 */
fun showRemindDialog(
    context: Context, 
    title: String, 
    content: String?, 
    confirm: String? = null, 
    onConfirm: () -> Unit
) {
    // 加载Dialog布局
    val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null)

    // 获取取消和确定按钮
    val btnCancel: TextView = dialogView.findViewById(R.id.tv_cancel)
    val btnConfirm: TextView = dialogView.findViewById(R.id.tv_confirm)

    // 获取标题和内容文本视图
    val titleTextView: TextView = dialogView.findViewById(R.id.tv_title)
    val contentTextView: TextView = dialogView.findViewById(R.id.tv_content)
    // Html.fromHtml with flags 0 is the legacy parsing mode. An empty title keeps the layout's own
    // title.
    val iconImageView: FrameLayout = dialogView.findViewById(R.id.layout_ad)

    // 设置提示内容
    if (title.isNotEmpty()) {
        titleTextView.text = Html.fromHtml(title, 0)
    }
    content?.let { 
        if (it.isNotEmpty()) {
            contentTextView.text = Html.fromHtml(it, 0)
        }
    }
    // An empty confirm is treated like null, and the layout's button text is kept.
    confirm?.let { 
        if (it.isNotEmpty()) {
            btnConfirm.text = it
        }
    }

    // 创建Dialog实例
    val dialog = Dialog(context)
    dialog.setContentView(dialogView)
    // 设置宽度为屏幕的90%
    val params: WindowManager.LayoutParams = dialog.window!!.attributes
    params.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
    dialog.window!!.attributes = params

    // 设置背景透明
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    // 显示Dialog
    dialog.show()

    // 取消按钮点击事件
    btnCancel.setOnClickListener {
        // 关闭Dialog
        dialog.dismiss()
    }

    // 确定按钮点击事件
    btnConfirm.setOnClickListener {
        onConfirm()
        dialog.dismiss()
    }
}

/** The dialogs above under the names the tool screens call them by. */
object DialogUtils {
    /** The selection's delete confirmation. */
    fun showConfirmDialog(context: Context, onConfirm: () -> Unit) = showAppUninstallDialog(context, onConfirm)

    /** The shred confirmation: shredded files can't be brought back. */
    fun showShredConfirmDialog(context: Context, onConfirm: () -> Unit) = showDestroyFileDialog(context, onConfirm)

    /**
     * The arguments pass by position to the nullable-list overload. clearingMessage becomes tips,
     * tag becomes title, clearingLottie becomes subTitle, clearedLottie becomes secondLottieName
     * and clearedMessage becomes secondResult. A null selectedFiles becomes an empty list.
     */
    fun showScanDialog(
        isCancelContinueFull: Boolean, isCheckCancel: Boolean, isCameraPermission: Boolean, clearingMessage: String,
        tag: String, clearingLottie: String, clearedLottie: String, clearedMessage: String, selectedFiles: List<Any?>?,
        clearedMessageAction: () -> Unit
    ) = showResultDialog(
        isCancelContinueFull, isCheckCancel, isCameraPermission, clearingMessage, tag, clearingLottie, clearedLottie,
        clearedMessage, selectedFiles, clearedMessageAction
    )

    /**
     * Identical to showScanDialog, which it calls with the same arguments.
     */
    fun showCleanDialog(
        isCancelContinueFull: Boolean, isCheckCancel: Boolean, isCameraPermission: Boolean, clearingMessage: String,
        tag: String, clearingLottie: String, clearedLottie: String, clearedMessage: String, selectedFiles: List<Any?>?,
        clearedMessageAction: () -> Unit
    ) = showScanDialog(
        isCancelContinueFull, isCheckCancel, isCameraPermission, clearingMessage, tag, clearingLottie, clearedLottie,
        clearedMessage, selectedFiles, clearedMessageAction
    )
}
