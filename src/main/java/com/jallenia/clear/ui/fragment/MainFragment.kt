/*
 * Builds the home screen: it picks a first-start behaviour by mode and calendar day, fills a
 * swipeable set of five feature fragments, wires debounced buttons that open feature screens, and
 * chooses the opening page from TabRegistry. initView does all the wiring. lazyLoadData fills the
 * feed ad. onResume asks ObservableManager to load files when all-files access is granted, and the
 * tap on binding.c later reads that manager's "APP_KEY" list. ClearEvent2 events move the pager to
 * a follow-up page after a one-second delay. Usage-access checks gate the file destroy and
 * uninstall screens, with a tip dialog as the fallback path.
 */
package com.jallenia.clear.ui.fragment

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.dialog.PermissionTipRunnable
import app.dialog.TipDialogRunnable
import app.dialog.showResultDialog
import app.event.ClearEvent2
import app.ext.ModeUtils
import app.ext.ViewVisibilityHelper
import app.model.AppItem
import app.permission.PermissionUtils
import app.beltafen.ObservableManager
import app.beltafen.TabRegistry
import app.util.AppConfig
import app.util.SettingsStore
import app.util.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.ViewPagerFragmentAdapter
import com.jallenia.clear.databinding.FragmentMainBinding
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.FindVirusActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.main.MainActivity
import com.jallenia.clear.view.weight.IndicatorPageListener
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import ad.loader.AdLoaders
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentMainBinding>() {

    /**
     * Written only by the binding.c tap handler, which rebuilds it from ObservableManager on every
     * tap.
     */
    private val appItems = arrayListOf<AppItem>()

    override fun isImmersionEnabled(): Boolean = true

    private val lastAppItems = arrayListOf<AppItem>()
    /**
     * Fetched only when still null, so a repeated initView keeps the first instance.
     */
    var activityManager: ActivityManager? = null

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView() {

        if (activityManager == null) {
            activityManager =
                requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }

        if (!ModeUtils.isFullMode()) {
            val mainLastStartTime =
                SettingsStore.get("MainLastStartTime", 0L) as Long
            val now = System.currentTimeMillis()
            // Rounds down to a multiple of one day since the epoch, so the boundary is midnight
            // UTC rather than local time. For example, now = 90,000,000 gives 90,000,000 %
            // 86,400,000 = 3,600,000, so todayStart = 86,400,000.
            val todayStart = now - now % 86400000L

            // 今天已经启动过
            if (todayStart <= mainLastStartTime && mainLastStartTime < 86400000L + todayStart) {
                // Repeat start within the same UTC day: after the interstitial, the agreement
                // dialog appears only if privacy is not yet agreed. Its second callback finishes
                // the host activity, while the first does nothing.
                AdLoaders.showInsertAd(requireActivity()) {
                    if (!AdLocalCache.isPrivacyAgree()) {
                        // The cast throws ClassCastException unless the host is MainActivity.
                        val dialog = AgreementDialog(requireActivity() as MainActivity, false)
                        dialog.setCallbacks(
                            {},
                            {
                                requireActivity().finish()
                            }
                        )
                        dialog.show(parentFragmentManager, "agreement")
                    }
                }
            } else {
                // First start of the day stores the new time, so later starts that day take the
                // branch above.
                SettingsStore.put("MainLastStartTime", System.currentTimeMillis())
                AdLoaders.showInsertAd(requireActivity())
                // binding.q is shown only on this path, and binding.p's click hides it again.
                binding.q.visibility = View.VISIBLE
            }
        } else {

            //专业模式
            ViewVisibilityHelper.show(binding.s)
            ViewVisibilityHelper.show(binding.r)

            (binding.a.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "375:120"
            // Reassigning the same params object is what makes the view lay out again with the new
            // ratio. Mutating the field alone would not re-measure.
            binding.a.layoutParams = binding.a.layoutParams

            ViewVisibilityHelper.show(binding.l)
            ViewVisibilityHelper.show(binding.o)
            ViewVisibilityHelper.hide(binding.n)
        }

        binding.p.setOnClickListener {
            binding.q.visibility = View.GONE
        }

        binding.s.run {
            adapter = ViewPagerFragmentAdapter(
                childFragmentManager,
                arrayListOf<Fragment>(
                    PhoneClearFragment(),
                    PhoneSpeedUpFragment(),
                    PhoneWechatClearFragment(),
                    PhoneSafeFragment(),
                    PhoneVideoClearFragment()
                )
            )
            // 减小触发翻页所需的滑动距离
            val field = ViewPager::class.java.getDeclaredField("mFlingDistance")
            field.isAccessible = true
            // With the distance set to 1 px, a fast swipe of almost any length changes page.
            field[binding.s] = 1
        }
        binding.r.run {
            // Must run after the adapter is set above, or the !! throws. Here it yields 5.
            pageCount = binding.s.adapter!!.count
            isAutoPlay = false
        }
        // Keeps binding.r in step with page changes of binding.s.
        binding.s.addOnPageChangeListener(IndicatorPageListener(binding.r))

        // Taps within 2000 ms of the previous one are dropped by the debounce helper, and the same
        // interval is used for every button below.
        ViewClickUtils.setOnDebouncedClick(binding.c, 2000) {
            // The AppItem list is rebuilt from the manager's file list on each tap.
            appItems.clear()
            ObservableManager.getInstance().getFileList("APP_KEY").forEach {
                appItems.add(AppItem(it.path))
            }

            // lastAppItems is refilled from the appItems rebuilt just above.
            lastAppItems.clear()
            lastAppItems.addAll(appItems)
            Log.e("MainActivity", "appNumber=${appItems.size}")

            // Any exception from either analytics call is only printed, so the scan dialog still
            // opens.
            try {
                com.didichuxing.doraemonkit.util.a_2.d(
                    com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                    6,
                    arrayOf<Any>("MobClickEvent", "kartun_optimize_click")
                )
                MobclickAgent.onEvent(App.context, "kartun_optimize_click", AppConfig.eventLabel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            requireActivity() as AppCompatActivity
            parentFragmentManager
            showResultDialog(
                false,
                false,
                true,
                "正在扫描中...",
                "GREEN_INSPECT",
                "lottie_slow_optimize.json",
                "lottie_slow_optimize.json",
                "优化已完成",
                null,
                {
                    // Index 1 is PhoneSpeedUpFragment in the adapter list built above.
                    binding.s.setCurrentItem(1, true)
                }
            )

        }

        ViewClickUtils.setOnDebouncedClick(binding.f, 2000) {
            startActivity(Intent(requireContext(), FindVirusActivity::class.java))
        }
        ViewClickUtils.setOnDebouncedClick(binding.g, 2000) {
            // 检测是否拥有使用情况访问权限
            val mode = (App.context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
                .checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                    App.context.packageName
                )
            // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and the rest all
            // lead to the dialog.
            val isUsageUsed = mode == AppOpsManager.MODE_ALLOWED
            if (isUsageUsed) {
                // 启动文件粉碎界面
                val intent1 = Intent(requireActivity(), DestroyFileActivity::class.java)
                // Started from the activity, so result code 10001 is delivered to the activity's
                // onActivityResult, not this fragment's.
                requireActivity().startActivityForResult(intent1, 10001)
            } else {
                showUsageDialog()

            }
        }

        ViewClickUtils.setOnDebouncedClick(binding.h, 2000) {
            try {
                com.didichuxing.doraemonkit.util.a_2.d(
                    com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                    6,
                    arrayOf<Any>("MobClickEvent", "qq_clean_click")
                )
                MobclickAgent.onEvent(App.context, "qq_clean_click", AppConfig.eventLabel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val context = requireContext()
            val intent = Intent(context, QQClearActivity::class.java)
            // Puts the four-character string "null", not a null value.
            intent.putExtra("adType", "null")
            context.startActivity(intent)
        }


        ViewClickUtils.setOnDebouncedClick(binding.i, 2000) {
            try {
                com.didichuxing.doraemonkit.util.a_2.d(
                    com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                    6,
                    arrayOf<Any>("MobClickEvent", "installation_package_cleaning_click")
                )
                MobclickAgent.onEvent(
                    App.context,
                    "installation_package_cleaning_click",
                    AppConfig.eventLabel
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(requireContext(), ApkCleanerActivity::class.java))
        }

        ViewClickUtils.setOnDebouncedClick(binding.j, 2000) {
            // 检测是否拥有文件管理权限
            val hasPermission =
                PermissionUtils.hasPermission(
                    App.context,
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                )

            // With all-files access, the uninstall flow still has its own usage-access check
            // inside openUninstallPage.
            if (hasPermission) {
                openUninstallPage()
            } else {
                val context = requireContext()
                val dialogRef = Ref.ObjectRef<Any?>()
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                // If the activity is finishing, the tap does nothing at all.
                if (!activity.isFinishing) {
                    activity.runOnUiThread(
                        PermissionTipRunnable(context, view, dialogRef) {
                            openUninstallPage()
                        }
                    )
                }
            }
        }
        ViewClickUtils.setOnDebouncedClick(binding.k, 2000) {
            startActivity(Intent(requireContext(), BigFileClearActivity::class.java))
        }
        ViewClickUtils.setOnDebouncedClick(binding.l, 2000) {
            CleanAdPlugScanActivity.Launcher.start(requireContext())
        }
        ViewClickUtils.setOnDebouncedClick(binding.m, 2000) {
            // binding.m, binding.d and binding.e only replay the click of another button, so each
            // pair shares a single code path.
            binding.g.performClick()
        }
        ViewClickUtils.setOnDebouncedClick(binding.d, 2000) {
            binding.i.performClick()

        }
        ViewClickUtils.setOnDebouncedClick(binding.e, 2000) {
            binding.j.performClick()
        }
        // 根据各Tab的状态选择初始显示的页面
        var enabledTabId = -1
        // When tab 10002 is not enabled, every pass sets 0, and the second check never fires.
        // Otherwise the first entry in the map's iteration order whose value is false picks the
        // page. For example, {10002:true, 10003:false, 10004:false} yields 3, because 10004 is
        // skipped once the id is no longer -1.
        TabRegistry.tabs.forEach { key, value ->
            if (!TabRegistry.isEnabled(10002)) {
                enabledTabId = 0
            }
            if (!value && enabledTabId == -1) {
                enabledTabId = when (key) {
                    10002 -> 0
                    10003 -> 3
                    10004 -> 4
                    10005 -> 2
                    else -> 1
                }
            }
        }

        // No entry with a false value leaves -1, which falls back to the first page.
        if (enabledTabId == -1) {
            enabledTabId = 0
        }
        binding.s.setCurrentItem(enabledTabId, true)



    }


    /**
     * Loads the feed ad into binding.b. This is separate from the interstitials shown in initView.
     */
    override fun lazyLoadData() {

        AdLoaders.loadFeedAd(
            requireActivity(),
            binding.b
        )



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinished(event: ClearEvent2) {
        // Waits a second before switching pages. The mapping is 0→1, 1→2, 2→4, 3→0 and 4→3, and
        // any other state leaves the page unchanged.
        launch {
            delay(1000)
            when (event.state) {
                0 -> binding.s.setCurrentItem(1, true)
                1 -> binding.s.setCurrentItem(2, true)
                2 -> binding.s.setCurrentItem(4, true)
                3 -> binding.s.setCurrentItem(0, true)
                4 -> binding.s.setCurrentItem(3, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val immersionBar = ImmersionBar.with(this)
        // A false value asks for light status-bar icons over this screen, and it is reapplied on
        // every resume.
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        if (PermissionUtils.hasPermission(
                requireContext(),
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        ) {
            // Reloads on each resume, so files changed in other screens show up on the next
            // binding.c tap.
            ObservableManager.getInstance().loadFiles(requireContext())
        }
    }

    /**
     * Shares its shape with the fallback in openUninstallPage, but its confirm callback launches
     * DestroyFileActivity with the same request code 10001 as the direct path.
     */
    private fun showUsageDialog() {
        val context = requireContext()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
        val activity = context as AppCompatActivity
        if (!activity.isFinishing) {
            activity.runOnUiThread(
                TipDialogRunnable(context, false, "使用情况", view, null) {
                    // 启动文件粉碎界面
                    val intent1 = Intent(requireActivity(), DestroyFileActivity::class.java)
                    requireActivity().startActivityForResult(intent1, 10001)
                }
            )
        }
    }

    /**
     * Reached after all-files access is granted, either directly from binding.j or from the
     * permission tip's callback. It logs the click event, then opens AppUninstallActivity at once
     * if usage access is allowed, otherwise only through the usage tip dialog.
     */
    private fun openUninstallPage() {
        try {
            com.didichuxing.doraemonkit.util.a_2.d(
                com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                6,
                arrayOf<Any>("MobClickEvent", "uninstall_app_click")
            )
            MobclickAgent.onEvent(App.context, "uninstall_app_click", AppConfig.eventLabel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mode = (App.context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                App.context.packageName
            )
        val isUsageUsed = mode == AppOpsManager.MODE_ALLOWED
        if (isUsageUsed) {
            startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
        } else {
            val context = requireContext()
            val view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
            val activity = context as AppCompatActivity
            // If the activity is finishing, neither the dialog nor the uninstall screen appears.
            if (!activity.isFinishing) {
                activity.runOnUiThread(
                    TipDialogRunnable(context, false, "使用情况", view, null) {
                        startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                    }
                )
            }
        }
    }


}
