/*
 * Builds the phone-clean screen: a four-column tool grid, a vertical list of special cleaning
 * entries, video and image cards, and a feed ad. Every entry point ends in handleItemClick with a
 * title string. That method applies a shared one-second click throttle, then switches on the exact
 * title to open an activity, show a scan dialog, or first ask for a permission. Titles in
 * functionList and specialList must match the when branches character for character, and
 * lazyLoadData must fill the list and adapters before grid clicks arrive. onResume rebuilds the
 * special list and reloads scan results whenever all-files access is granted.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.res.Resources
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.AppItem
import app.bean.MainSafeModel
import app.config.AppConfig
import app.dialog.TipDialogRunnable
import app.dialog.showResultDialog
import app.permission.PermissionUtils
import app.beltafen.ClickThrottle
import app.beltafen.ObservableManager
import app.beltafen.PermissionHelper
import app.beltafen.ResultDialogHelper
import ad.loader.AdLoaders
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.MainSpecialAdapter
import com.jallenia.clear.adapter.MainToolsAdapter
import com.jallenia.clear.databinding.FragmentPhoneSpecialBinding
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.didichuxing.doraemonkit.util.a_2
import com.umeng.analytics.MobclickAgent

class PhoneSpecialFragment : BaseLazyFragment<BaseViewModel<*>, FragmentPhoneSpecialBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_special
    }
    /**
     * Public because ScanLaunchAction reads a title from it by adapter position. lazyLoadData
     * replaces the whole list, so an index is valid only against the list the grid adapter was
     * built with.
     */
    var functionList = ArrayList<MainSafeModel>()
    /**
     * Both adapters are lateinit. Reading one before lazyLoadData or initSpecialList has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mFunctionAdapter: MainToolsAdapter
    private lateinit var mClearAdapter: MainSpecialAdapter
    private var specialList = ArrayList<MainSafeModel>()
    /**
     * Holds one AppItem per path returned by ObservableManager. It is rebuilt by loadScanResults.
     */
    private val scanResults = ArrayList<AppItem>()
    /**
     * This is the list handed to showResultDialog. It is kept as a separate list and refreshed
     * only when its contents differ from scanResults.
     */
    private val selectedResults = ArrayList<AppItem>()

    override fun initView() {

        // Pushes the top bar below the status bar by the platform's status_bar_height dimension.
        // The cast requires the bar's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = mDataBinding.topBar.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin =
            Resources.getSystem()
                .getDimensionPixelSize(
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                )
        mDataBinding.topBar.layoutParams = layoutParams
        // Both cards go through a small action class that calls handleItemClick with a fixed
        // title, so card clicks share the grid's throttle.
        mDataBinding.clVideo.setOnClickListener {
            VideoClearAction(this@PhoneSpecialFragment).invoke()
        }
        mDataBinding.clImage.setOnClickListener {
            ImageClearAction(this@PhoneSpecialFragment).invoke()
        }

    }

    override fun lazyLoadData() {
        functionList = arrayListOf(
            MainSafeModel(
                R.mipmap.ic_clear_wx,
                "微信清理"
            ),
            MainSafeModel(
                R.mipmap.ic_clear_qq,
                "QQ清理"
            ),
            MainSafeModel(
                R.mipmap.ic_clear_trash,
                "垃圾清理"
            ),
            MainSafeModel(
                R.mipmap.ic_clear_ad,
                "广告清理"
            )
        )
        // Four columns for four tool entries gives a single row.
        mDataBinding.rvTools.layoutManager = GridLayoutManager(requireContext(), 4)
        mFunctionAdapter = MainToolsAdapter(functionList)
        // The click position is used as an index into functionList by ScanLaunchAction, which
        // resolves it to a title.
        mFunctionAdapter.setOnItemClickListener { _, _, position ->
            ScanLaunchAction(this@PhoneSpecialFragment, position).invoke()
        }
        mDataBinding.rvTools.adapter = mFunctionAdapter
        // Loads a feed ad into the flAd container.
        AdLoaders.loadFeedAd(requireActivity(), mDataBinding.flAd)
        initSpecialList()

    }

    /**
     * Public and called from both lazyLoadData and onResume. Each call builds a new list and a new
     * adapter and replaces whatever the RecyclerView held.
     */
    fun initSpecialList() {
        specialList = arrayListOf(
            MainSafeModel(
                R.mipmap.ic_clear_location,
                "位置隐私清理",
                "维护隐私安全"
            ),
            MainSafeModel(
                R.mipmap.ic_clear_file,
                "重复文件清理",
                "释放手机空间"
            ),
            MainSafeModel(
                R.mipmap.ic_clear_notify,
                "通知栏清理",
                "释放手机空间"
            ),
            MainSafeModel(
                R.mipmap.ic_clear_app,
                "应用卸载",
                "释放手机空间"
            )
        )
        mDataBinding.rvSpecial.layoutManager = LinearLayoutManager(requireContext())
        mClearAdapter = MainSpecialAdapter(R.layout.item_main_special, specialList)
        // Reads the title from the adapter's own data at the clicked position. If a title has no
        // matching branch in handleItemClick, the click does nothing.
        mClearAdapter.setOnItemClickListener { _, _, position ->
            handleItemClick(mClearAdapter.data[position].title)
        }
        mDataBinding.rvSpecial.adapter = mClearAdapter
    }
    /**
     * Refills scanResults from the stored file list on every call.
     */
    fun loadScanResults() {
        // The "APP_KEY" list is read fresh on each call, so results follow whatever
        // ObservableManager currently holds.
        val fileList = ObservableManager.getInstance().getFileList("APP_KEY")

        scanResults.clear()
        fileList.forEach { fileBean ->

            scanResults.add(AppItem(fileBean.path))
        }
    }
    fun handleItemClick(title: String) {
        // 1 秒内的重复点击不处理
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is updated even when the click is rejected, so steady tapping stays
        // blocked. For example, clicks at 0 ms, 800 ms and 1500 ms: only the first proceeds, since
        // 1500−800 = 700 < 1000.
        val isFastClick = currentTimeMillis - ClickThrottle.lastClickTime < 1000L
        ClickThrottle.lastClickTime = currentTimeMillis
        if (isFastClick) return
        // There is no else branch. A title with no match passes the throttle, updates the
        // timestamp and does nothing.
        when (title) {

            "位置隐私清理" -> {
                loadScanResults()
                // Copies scanResults into selectedResults whenever their contents differ.
                if(selectedResults != scanResults) {
                    selectedResults.clear()
                    selectedResults.addAll(scanResults)
                }
                requireActivity() as AppCompatActivity
                parentFragmentManager
                // The trailing lambda is given to showResultDialog. When it runs, it shows
                // ResultDialogHelper's result screen with the location-privacy texts and
                // lottie_optimize.json.
                showResultDialog(
                    true,
                    false,
                    false,
                    "正在扫描中...",
                    "INSPECT",
                    "lottie_location_clear.json",
                    "lottie_location_clear.json",
                    "清理完成",
                    selectedResults
                ) {
                    ResultDialogHelper.showResult(
                        requireContext(),
                        "位置隐私完成",
                        "位置隐私扫描完成",
                        "暂无发现可疑文件，您的手机很健康！",
                        "lottie_optimize.json",
                        "位置隐私清理"
                    )
                }
            }

            "重复文件清理" -> {
                startActivity(Intent(requireContext(), RepeatBixFileClearActivity::class.java))
            }

            "微信清理" -> {

                // Logging is wrapped so any exception from either call is only printed, and the
                // activity still opens.
                try {
                    a_2.d(a_2.c_3.a(), 6, arrayOf<Any>("MobClickEvent", "wechat_cleaning_click"))
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "wechat_cleaning_click",
                        AppConfig.eventLabel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val context = requireContext()
                // The extra is the four-character string "null", not a null value.
                context.startActivity(Intent(context, WXClearActivity::class.java).putExtra("adType", "null"))
            }

            "垃圾清理" -> {
                startActivity(Intent(requireContext(), TrashClearActivity::class.java))
            }

            "广告清理" -> {
                CleanAdPlugScanActivity.Launcher.start(requireContext())
            }

            "通知栏清理" -> {
                try {
                    a_2.d(a_2.c_3.a(), 6, arrayOf<Any>("MobClickEvent", "notification_cleaning_click"))
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "notification_cleaning_click",
                        AppConfig.eventLabel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Two checks must both pass to open directly: PermissionHelper's check, and this
                // app's package name appearing in the enabled_notification_listeners secure
                // setting. A null setting makes the safe-call yield null, and null == true is
                // false.
                if (PermissionHelper.isNotificationAccessGranted(requireContext())) {
                    val enabledListeners = Settings.Secure.getString(
                        App.getContext().contentResolver,
                        "enabled_notification_listeners"
                    )
                    if(enabledListeners?.contains(App.getContext().packageName) == true){
                        startActivity(Intent(requireContext(), NotificationManagerActivity::class.java))
                    }else{
                        val context = requireContext()
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        // Throws ClassCastException if the host context is not an
                        // AppCompatActivity.
                        val activity: Activity = context as AppCompatActivity
                        // No dialog is posted while the host activity is finishing.
                        if (!activity.isFinishing) {
                            activity.runOnUiThread(TipDialogRunnable(context, false, "通知权限", view, null) {
                                startActivity(Intent(requireContext(), NotificationManagerActivity::class.java))
                            })
                        }
                    }
                } else {
                    val context = requireContext()
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                    val activity: Activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(TipDialogRunnable(context, false, "通知权限", view, null) {
                            startActivity(Intent(requireContext(), NotificationManagerActivity::class.java))
                        })
                    }
                }
            }

            "QQ清理" -> {
                try {
                    a_2.d(a_2.c_3.a(), 6, arrayOf<Any>("MobClickEvent", "qq_clean_click"))
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "qq_clean_click",
                        AppConfig.eventLabel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val context = requireContext()
                context.startActivity(Intent(context, QQClearActivity::class.java).putExtra("adType", "null"))
            }

            "应用卸载" -> {
                try {
                    a_2.d(a_2.c_3.a(), 6, arrayOf<Any>("MobClickEvent", "uninstall_app_click"))
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "uninstall_app_click",
                        AppConfig.eventLabel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 检查是否已获得使用情况访问权限
                val appOps = App.getContext().getSystemService(AppCompatActivity.APP_OPS_SERVICE) as AppOpsManager
                // checkOpNoThrow returns the current mode for usage-stats access for this app's
                // uid and package instead of throwing.
                val mode = appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), App.getContext().packageName
                )
                // Only MODE_ALLOWED counts as granted. MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT
                // all lead to the tip dialog.
                val granted = mode == AppOpsManager.MODE_ALLOWED
                if (granted) {
                    startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                } else {
                    val context = requireContext()
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                    val activity: Activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        // Same tip-dialog flow as the notification branch, titled "使用情况". The
                        // lambda opens AppUninstallActivity.
                        activity.runOnUiThread(TipDialogRunnable(context, false, "使用情况", view, null) {
                            startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                        })
                    }
                }
            }

            "图片清理" -> {
                try {
                    a_2.d(a_2.c_3.a(), 6, arrayOf<Any>("MobClickEvent", "picture_clear_click"))
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "picture_clear_click",
                        AppConfig.eventLabel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Opens directly. Unlike the notification and uninstall branches, no permission is
                // checked here.
                startActivity(Intent(requireContext(), MainImageClearActivity::class.java))
            }

            "视频清理" -> {
                try {
                    a_2.d(a_2.c_3.a(), 6, arrayOf<Any>("MobClickEvent", "video_clear_click"))
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "video_clear_click",
                        AppConfig.eventLabel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), MainVideoClearActivity::class.java))
            }
        }
    }

    /** All-files access granted from the image card's tips: the image clean opens. */
    class PermissionTipsCallback(private val fragment: PhoneSpecialFragment) : () -> Unit {
        /**
         * Goes through handleItemClick, so a call within one second of any other click is dropped.
         */
        override fun invoke() = fragment.handleItemClick("图片清理")
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked by its string name. Without it, the list and scan results are
        // left as they were.
        if(PermissionUtils.isGranted(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")){
            // Starts ObservableManager's observation before loadScanResults reads its "APP_KEY"
            // file list.
            ObservableManager.getInstance().startObservable(requireContext())
            // Rebuilds the special list and adapter on every resume while the permission is held.
            initSpecialList()
            loadScanResults()
        }



    }
}
