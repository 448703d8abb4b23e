/*
 * Shows the outcome screen after a cleaning or scan task and routes the user on to further tools.
 * loadData copies the title, tips, result text, animation name and reward flags from the launching
 * Intent into fields and renders them, loading an interstitial when a reward flag asks for it. On
 * the first onResume the activity either consumes a one-shot dialog configuration held by the
 * ObservableManager singleton or launches its own coroutine. When all-files access is granted,
 * onResume also fills the file lists from shared data. The companion object's handler map turns a
 * tapped function name into a navigation, a scan dialog, or a permission prompt whose callback
 * continues the flow afterwards.
 */
package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.click.SwitchClickListener
import app.clear.model.AppItem
import app.clear.model.ResultItem
import app.clear.task.ActivityActionLambda
import app.clear.task.ActivityFinishOrExtras
import app.clear.task.BackClickAction
import app.clear.task.BoostResultAction
import app.clear.task.ConfirmDeleteCallback
import app.clear.task.DeferredAction
import app.clear.task.LocationListAction
import app.clear.task.NotificationCallback
import app.clear.task.OpenMainDepthAction
import app.clear.task.OptimizeResultAction
import app.clear.task.ResultDialogLambda
import app.clear.task.ResultFinishLambda
import app.clear.task.ResultInitCoroutine
import app.clear.task.ResultNavigationAction
import app.clear.task.ResultNavigator
import app.clear.task.ResultAnimationContinuation
import app.clear.task.ResultToQqClearAction
import app.clear.task.ResultToWxClearAction
import app.clear.task.TrashNavigateAction
import app.clear.task.UsagePermissionCheck
import app.clear.task.AdLoadCallback
import app.clear.task.PermissionDeniedCallback
import app.dialog.PermissionTipsRunnable
import app.dialog.TipDialogRunnable
import app.dialog.showResultDialog
import app.beltafen.ClickTimer
import app.beltafen.ObservableManager
import app.beltafen.PermissionHelper
import app.permission.PermissionUtils
import app.settings.SettingsStore
import app.settings.clickWithDebounce
import ad.loader.AdLoaders
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.ResultFunctionAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityResultBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.ralterix.android.tools.calculation.FinishClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Random

/**
 * All screen state lives in the fields below, which the lifecycle callbacks, the dialog helpers
 * and the companion handlers read and write.
 */
class ResultActivity : BaseAdActivity<BaseViewModel<*>, ActivityResultBinding>() {


    override fun getLayoutId(): Int = R.layout.activity_result

    init {
        // 读取状态栏高度（结果未使用）
        val system = Resources.getSystem()
        system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"))
    }

    var isAnimationRunning: Boolean = false
    var animationShown: Boolean = false // 用于标记动画是否已触发
    var resultAdapter: ResultFunctionAdapter? = null
    var isFromResult = false
    var isRewardVideoResult = false
    var scanItems: ArrayList<ResultItem>? = null
    var cleanItems: ArrayList<ResultItem>? = null
    var optimizeItems: ArrayList<ResultItem>? = null
    var resultTitle: String = ""
    var resultLottieName: String = ""
    var resultTips: String = ""
    var resultText: String = ""
    var pendingAnimationName: String? = "null"
    /**
     * scanFiles is filled from fileBeans only while it is empty, in onResume and the two dialog
     * helpers, and it is handed to the scan dialog; as a val it keeps the same list object across
     * fills.
     */
    val scanFiles: ArrayList<AppItem> = arrayListOf()
    /**
     * fileBeans holds one AppItem per FileBean path read under "APP_KEY"; it is only populated
     * while empty, so repeated resumes do not add duplicate entries.
     */
    val fileBeans = ArrayList<AppItem>()
    val optimizeFiles: ArrayList<ResultItem> = arrayListOf()

    // 生命周期控制
    var isResumable = true
    var isStopped = false // 标记Activity是否已停止
    var isBackPressEnabled = true

    override fun initView() {
        // A missing extra defaults to false.
        isFromStartFlow = intent.getBooleanExtra("isFromStartFlow", false)
        intent.getStringExtra("resultDisableName")
    }

    override fun loadData() {
        // The two Boolean flags default to false, and each string extra falls back to an empty
        // string, so the text views below never receive null.
        isRewardVideoResult = intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
        isFromResult = intent.getBooleanExtra("KEY_IS_RESULT", false)
        resultTitle = intent.getStringExtra("resultTitle") ?: ""
        resultTips = intent.getStringExtra("resultTips") ?: ""
        resultLottieName = intent.getStringExtra("resultLottieName") ?: ""
        resultText = intent.getStringExtra("resultResult") ?: ""

        // With an empty name, the view plays the animation it already has (for example one set by
        // the layout); otherwise the named asset is set first and then played.
        if (resultLottieName.isEmpty()) {
            viewBinding.lottieResult.playAnimation()
        } else {
            viewBinding.lottieResult.setAnimation(resultLottieName)
            viewBinding.lottieResult.playAnimation()
        }
        viewBinding.ivBack.setOnClickListener(SwitchClickListener(7, this))

        // 设置返回按钮防抖
        val backView = viewBinding.root.findViewById<View>(R.id.iv_back2)
        // The safe call skips wiring when the layout has no view with this id; 2000 is the
        // interval passed to clickWithDebounce.
        backView?.clickWithDebounce(2000, BackClickAction(0, this))

        viewBinding.ivClose.setOnClickListener(FinishClickListener(6, this))

        val needReward = intent.getStringExtra("needReward")

        // The extra is null-checked before the comparison and must equal the literal text
        // "needReward".
        if (needReward != null && needReward.equals("needReward")){
            AdLoaders.loadInterstitialAd(this)
        }

        // This check is independent of the one above, so an Intent that carries both the
        // needReward extra and the reward-video flag triggers two loadInterstitialAd calls.
        if (isRewardVideoResult) {
            AdLoaders.loadInterstitialAd(this)
        }
        viewBinding.tvTitle.setText(resultTitle)

        // Highlighting applies only under one specific package name and only when the text begins
        // with the four-character prefix. The span runs from index 3 to the end with
        // SPAN_EXCLUSIVE_INCLUSIVE, so text appended at its end would take the color too. For a
        // 9-character text, indices 3 to 9 are colored, which includes the prefix's last
        // character.
        if (packageName == "com.csxc.cleanhandset" && resultText.startsWith("清理内存", false)) {
            val ss = SpannableStringBuilder(resultText);
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FFB20A"));
            ss.setSpan(colorSpan, 3, resultText.length, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE)
            viewBinding.tvResult.setText(ss)
        } else {
            viewBinding.tvResult.setText(resultText)
        }
        viewBinding.tvTips.setText(resultTips)
    }

    override fun onBackPressed() {
        // The flag is cleared before super.onBackPressed, so it already reads false while the
        // default back handling runs.
        isBackPressEnabled = false
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The file lists are only built while all-files access is held; without it they stay
        // empty, and the scan dialog then receives an empty list.
        if (PermissionUtils.hasPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // 有权限的情况下添加文件和缓存文件
            if (fileBeans.size == 0) {
                // Each FileBean from the shared "APP_KEY" data contributes only its path to the
                // new AppItem.
                val appInfos = ObservableManager.getInstance().getData<FileBean>("APP_KEY")
                for (appInfo in appInfos) {
                    fileBeans.add(AppItem(appInfo.path))
                }
            }
            // The copy happens once, and afterwards both lists hold the same AppItem objects.
            if (scanFiles.size == 0){
                scanFiles.addAll(fileBeans)
            }
        }

        // 确保动画只触发一次
        if (!animationShown) {
            animationShown = true // 标记动画已触发
            // 检查并触发动画
            val manager = ObservableManager.getInstance()
            // Reading the configuration and clearing it straight away consumes it, so a second
            // resume or a later ResultActivity will not replay the same dialog.
            val adapter = manager.pendingConfig
            manager.pendingConfig = null
            // The consumed configuration's fields are forwarded unchanged to setContent and show,
            // together with a ResultNavigator built on this activity.
            if (adapter != null) {
                Log.e("ResultActivity", "start animation")
                val dialog = AnimationViewDialog(this)
                dialog.setContent(
                    adapter.lottiePrimary, adapter.lottieSecondary, adapter.completionText, adapter.files
                )
                dialog.show(
                    supportFragmentManager,
                    adapter.title,
                    adapter.extraWait,
                    adapter.tips,
                    adapter.is4s,
                    adapter.notificationDepth,
                    ResultNavigator(this)
                )
            } else {
                // Without a pending configuration, the coroutine from showPendingAnimation runs
                // instead; either way, this block runs at most once per activity instance because
                // of animationShown.
                showPendingAnimation()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // isStopped is true exactly between onStop and the next onStart.
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    // ==================== 辅助方法 ====================

    /**
     * 启动目标Activity并结束当前Activity
     */
    fun startTargetActivity(targetClass: Class<*>, isReward: Boolean) {
        // Both branches build the same Intent, so KEY_IS_RESULT and KEY_IS_RESULT_REWARD_VIDEO
        // always both equal isReward; these are the same keys loadData reads. The current activity
        // finishes right after startActivity, so pressing back in the target does not return here.
        if (isReward){
            val intent = Intent(this, targetClass)
            intent.putExtra("KEY_IS_RESULT", isReward)
            intent.putExtra("KEY_IS_RESULT_REWARD_VIDEO", true)
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this, targetClass)
            intent.putExtra("KEY_IS_RESULT", isReward)
            intent.putExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
            startActivity(intent)
            finish()
        }
    }

    /**
     * isFromStartFlow is set from the Intent in initView; although it is declared among the
     * helpers, it is initialised with the other fields at construction.
     */
    var isFromStartFlow: Boolean = false

    fun showNotificationDialog() {
        supportFragmentManager
        // Unlike the scan dialogs, no file list or secondary animation is passed here; a
        // NotificationCallback on this activity handles the end of the animation.
        showResultDialog(
            extraWait = false,
            is4s = false,
            notificationDepth = false,
            title = "垃圾通知查找中...",
            logTag = "tag_notification",
            lottiePrimary = "lottie_notification.json",
            onAnimationEnd = NotificationCallback(this)
        )
    }

    fun showPendingAnimation() {
        // launch runs ResultInitCoroutine on the activity's own coroutine scope, so this method
        // returns without waiting for it.
        launch(block = ResultInitCoroutine(this))
    }

    /** Leaving a reward-video result: the interstitial waits until the page is back in front. */
    suspend fun resultAnimationContinuation() = coroutineScope { ResultAnimationContinuation(this@ResultActivity)(this) }

    /** The same wait on leaving any other result. */
    suspend fun playResultAnimation() = resultAnimationContinuation()

    /**
     * 显示通用扫描对话框
     */
    fun showScanDialog() {
        // This repeats the one-time fill from onResume; if fileBeans is still empty, the dialog
        // receives an empty list.
        if (scanFiles.size == 0){
            scanFiles.addAll(fileBeans)
        }
        supportFragmentManager
        // Only the secondary animation depends on the package name; every other argument is fixed,
        // and ResultDialogLambda receives the end of the animation.
        showResultDialog(
            extraWait = false,
            is4s = false,
            notificationDepth = false,
            title = "正在扫描中...",
            logTag = "INSPECT",
            lottiePrimary = "lottie_safe.json",
            lottieSecondary = if (packageName == "com.cssf.cleangreen") "lottie_optimize.json" else "lottie_good.json",
            files = scanFiles,
            onAnimationEnd = ResultDialogLambda(this)
        )
    }

    /**
     * 显示优化的扫描对话框
     */
    fun showOptimizeDialog() {
        // scanFiles is filled here as well, yet the dialog below gets a fresh empty list for
        // files, and notificationDepth is true, unlike showScanDialog.
        if (scanFiles.size == 0){
            scanFiles.addAll(fileBeans)
        }
        supportFragmentManager
        showResultDialog(
            extraWait = false,
            is4s = false,
            notificationDepth = true,
            title = "正在扫描中...",
            logTag = "GREEN_INSPECT",
            lottiePrimary = "lottie_slow_optimize.json",
            lottieSecondary = "lottie_slow_optimize.json",
            completionText = "优化已完成",
            files = ArrayList(),
            onAnimationEnd = OptimizeResultAction(this)
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // 功能处理映射表
        private val functionHandlers: Map<String, (ResultActivity) -> Unit> = mapOf(
            "微信清理" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Every handler receives the activity as an argument, so the static map holds
                    // no instance itself. The all-files access checks query App.globalContext, not
                    // the activity.
                    activity.startTargetActivity(
                        WXClearActivity::class.java, false
                    )
                } else {
                    // Most entries follow this same path when access is missing: build the entry's
                    // own callback and an empty ObjectRef for the dialog, inflate the tips layout
                    // without a parent, then post a PermissionTipsRunnable to the UI thread.
                    val callback = ResultToWxClearAction(activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    // The isFinishing check comes before posting, so an activity that is already
                    // closing gets no tips dialog.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "QQ清理" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    activity.startTargetActivity(
                        QQClearActivity::class.java, false
                    )
                } else {
                    val callback = ResultToQqClearAction(activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "图片清理" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // This entry starts its target with a plain Intent and does not finish the
                    // current activity, unlike the entries that use startTargetActivity.
                    activity.startActivity(
                        Intent(
                            activity, MainImageClearActivity::class.java
                        )
                    )
                } else {
                    val callback = LocationListAction(1, activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "深度清理" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    activity.startTargetActivity(
                        MainDepthClearActivity::class.java, false
                    )
                } else {
                    val callback = OpenMainDepthAction(activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "安装包清理" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(
                        App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    activity.startTargetActivity(
                        ApkCleanerActivity::class.java, false
                    )
                } else {
                    val callback = PermissionDeniedCallback(activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "视频清理" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(
                        App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    activity.startTargetActivity(
                        MainVideoClearActivity::class.java, false
                    )
                } else {
                    val callback = ResultNavigationAction(activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "软件卸载" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(
                        App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    //获取当前点击的时间
                    val currentClickTime: Long = System.currentTimeMillis()
                    // 计算本次点击与上次点击的时间间隔
                    val needSleep = currentClickTime - ClickTimer.lastClickTime < 1000L
                    // lastClickTime is updated on every tap, whether or not the tap is suppressed.
                    // For example, with taps at 0, 600 and 1500 ms, the second is dropped (600 <
                    // 1000) and so is the third (900 < 1000), because each dropped tap restarts
                    // the one-second window.
                    ClickTimer.lastClickTime = currentClickTime

                    if (!needSleep) {
                        // 检查使用情况访问权限
                        val appOps = App.globalContext
                            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        // checkOpNoThrow returns a mode instead of throwing, and only MODE_ALLOWED
                        // counts as granted, so MODE_IGNORED or MODE_DEFAULT both lead to the
                        // prompt.
                        val mode = appOps.checkOpNoThrow(
                            "android:get_usage_stats",
                            android.os.Process.myUid(),
                            App.globalContext.packageName
                        )
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            // 已授权，直接进入卸载页面
                            activity.startTargetActivity(
                                AppUninstallActivity::class.java, false
                            )
                        } else {
                            // 未授权，弹出使用情况权限提示
                            val confirmCallback = AdLoadCallback(activity)
                            // This prompt gets both a cancel and a confirm callback and passes
                            // false as its second argument, whereas the notification entry passes
                            // true and a null cancel callback.
                            val cancelCallback = ActivityFinishOrExtras(activity, 0)
                            val view = LayoutInflater.from(activity)
                                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                            if (!activity.isFinishing) {
                                activity.runOnUiThread(
                                    TipDialogRunnable(activity, false, "使用情况", view, cancelCallback, confirmCallback)
                                )
                            }
                        }
                    }
                } else {
                    // Without all-files access, the usage-stats check is skipped entirely and only
                    // the storage tips dialog is shown, with UsagePermissionCheck as its callback.
                    val callback = UsagePermissionCheck(activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "垃圾清理" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(
                        App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    activity.startTargetActivity(
                        TrashClearActivity::class.java, false
                    )
                } else {
                    val callback = TrashNavigateAction(activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "卡慢优化" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(
                        App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    // With access granted, this entry opens the optimize dialog in place rather
                    // than navigating away.
                    activity.showOptimizeDialog()
                } else {
                    val callback = ConfirmDeleteCallback(1, activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "通知栏清理" to { activity: ResultActivity ->
                if (PermissionHelper.hasUsageAccess(activity)) {
                    // This is a substring test on the setting that lists enabled listener
                    // components; when the setting is missing, the safe call yields null, which
                    // counts as false.
                    val hasAccessPermission = Settings.Secure.getString(
                        App.globalContext.contentResolver, "enabled_notification_listeners"
                    )?.contains(App.globalContext.packageName, ignoreCase = false) ?: false
                    if (hasAccessPermission) {
                        activity.showNotificationDialog()
                    } else {
                        // The prompt is posted with true and a null cancel callback, so only
                        // ActivityActionLambda follows it.
                        val callback = ActivityActionLambda(0, activity)
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        if (!activity.isFinishing) {
                            activity.runOnUiThread(TipDialogRunnable(activity, true, "通知权限", view, null, callback))
                        }
                    }
                } else {
                    // Without usage access, the same notification-permission prompt appears, but
                    // with ResultFinishLambda as its callback instead of ActivityActionLambda.
                    val callback = ResultFinishLambda(activity)
                    val view = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(TipDialogRunnable(activity, true, "通知权限", view, null, callback))
                    }
                }
            },
            "手机杀毒" to { activity: ResultActivity ->
                if (PermissionUtils.hasPermission(
                        App.globalContext, "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    // With access granted, this entry runs the generic scan dialog, which receives
                    // scanFiles.
                    activity.showScanDialog()
                } else {
                    val callback = DeferredAction(0, activity)
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, callback))
                    }
                }
            },
            "手机加速" to { activity: ResultActivity ->
                val fragmentManager =
                    activity.supportFragmentManager
                // 读取已保存的随机内存值，没有则生成并保存
                val savedRandom = SettingsStore.get("random", -1)
                // The store is read with -1 as the default, so -1 means no value has been saved
                // yet; once a value is saved, every later call reuses that same number.
                val random: Int
                if (savedRandom != -1) {
                    random = savedRandom as Int
                } else {
                    // nextInt(800) yields 0 to 799, so the stored value ranges from 200 to 999; a
                    // draw of 123 stores 323, which appears in the completion text as "清理内存323MB".
                    random = Random().nextInt(800) + 200
                    SettingsStore.put("random", random)
                }
                // This entry needs no permission, and it is the only dialog in this file that
                // passes true for both extraWait and is4s.
                showResultDialog(
                    extraWait = true,
                    is4s = true,
                    notificationDepth = true,
                    title = "手机加速",
                    logTag = "tag_speed",
                    lottiePrimary = "lottie_phone_speed_up.json",
                    lottieSecondary = "lottie_depth_clear_finish.json",
                    completionText = "清理内存${random}MB",
                    onAnimationEnd = BoostResultAction(activity)
                )
            })

        /**
         * 处理功能点击事件
         */
        fun handleFunctionClick(activity: ResultActivity, functionName: String) {
            // An unknown name finds no entry, and the safe call makes the lookup a no-op; a key
            // matches only if the passed string is exactly equal.
            functionHandlers[functionName]?.invoke(activity)
        }
    }
}
