/*
 * Hosts the three-tab home screen and routes notification taps, startup checks and finished-clean
 * events. initView starts the notification collector service if it is not already running, then
 * builds a ViewPager2 that cannot be swiped, so pages change only through code. It then runs the
 * startup check chain. Each page selection may load an interstitial once per tab, posts a
 * RefreshEvent and keeps the bottom bar in step. Clean pages are opened by position through
 * launchCleanPage, and the depth clean page reports back with request code 1005.
 */
package com.jallenia.clear.ui.main

import a3.PermissionUtils
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import c5.ActivityStartupCheck
import c5.AgreementHost
import c5.AgreementStartupCheck
import c5.StartupCheck
import c5.StartupCheckChain
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.TabSwitchInsertAdViewModel
import com.jallenia.clear.adapter.FragmentAdapter
import com.jallenia.clear.databinding.ActivityMainBinding
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.service.NotificationCollectorMonitorService
import com.jallenia.clear.ui.activity.BaseAdActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.SpaceCleanFragment
import com.jallenia.clear.ui.fragment.UserFragment
import com.didichuxing.doraemonkit.util.LogUtils
import com.google.android.material.navigation.NavigationBarView
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import app.clean.handlers.MainUiListener
import app.beltafen.ChannelProvider
import app.beltafen.FunctionStatus
import app.beltafen.ObservableManager
import j4.PermissionHelper
import app.dialog.PermissionTipsRunnable
import k4.ToastHelper
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import p2.AppConfig
import ad.loader.AdActionHandler
import ad.loader.loadFeedAd
import ad.loader.loadInterstitialAd
import z2.ClearEvent2
import z2.ClickEvent
import z2.RefreshEvent
import z2.ScannedEvent

class MainActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainBinding>(), AgreementHost {

    /**
     * Read once when the class loads and refreshed on every onResume, so readers see the value
     * from the latest resume.
     */
    companion object {
        var channelId: String = ChannelProvider.getChannelId()
    }

    /**
     * Provided by Koin as a ViewModel, so the per-tab ad flags and the current position outlive
     * recreation of this activity.
     */
    private val tabSwitchViewModel: TabSwitchInsertAdViewModel by viewModel()

    private var pagerAdapter: FragmentAdapter? = null
    override fun getLayoutId() = R.layout.activity_main
    override fun shouldShowAd() = true

    @SuppressLint("HardwareIds")
    override fun initView() {
        // Tab 0 is marked up front, so the get(position, true) check below never loads an
        // interstitial for the first tab; other tabs start unmarked.
        tabSwitchViewModel.insertAdShown.put(0, false)
        // The service is started only when the running-service scan does not find it, which avoids
        // a second start on every initView.
        if (!isServiceWork(
                this@MainActivity,
                NotificationCollectorMonitorService::class.java.name
            )
        ) {
            val intent = Intent(this, NotificationCollectorMonitorService::class.java)
            // API 26 and above restrict plain background service starts, so the foreground variant
            // is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent)
            } else {
                startService(intent)
            }
        }

        with(mBinding) {

            // A null tint list makes the menu icons show their own colours instead of a tint.
            bottomNav.itemIconTintList = null
            pagerAdapter = FragmentAdapter(this@MainActivity)
            pagerAdapter?.addFragment(MainFragment(), 0, 111)
            pagerAdapter?.addFragment(SpaceCleanFragment(), 1, 222)

            pagerAdapter?.addFragment(UserFragment().apply {
                arguments = Bundle()
            }, 2, 333)

            // Swiping is off, so pages change only through setCurrentItem. The offscreen limit
            // equals the fragment count (3), which keeps every tab alive after its first creation.
            mainViewPage.isUserInputEnabled =
                //是否开启viewpager2的滑动
                false
            //是否开启viewpager2的预加载
            mainViewPage.offscreenPageLimit = pagerAdapter!!.fragments.size
            mainViewPage.adapter = pagerAdapter
            mainViewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Stores the tab in the ViewModel, so the value outlives activity recreation.
                    tabSwitchViewModel.position = position
                    // The ad callback marks the tab, so each tab triggers at most one interstitial
                    // after its callback runs. For example, the first switch to tab 1 loads an ad
                    // and puts (1, false), and later switches to tab 1 skip it.
                    if (tabSwitchViewModel.insertAdShown.get(position, true)) {
                        loadInterstitialAd(
                            this@MainActivity,
                            callback = {
                                tabSwitchViewModel.insertAdShown.put(position, false)
                            }
                        )
                    }
                    // Subscribers receive the newly shown position, whether the selection came
                    // from the bottom bar or from code.
                    EventBus.getDefault().post(RefreshEvent(position))
                    // Analytics calls are wrapped in try, so a failed report cannot stop the
                    // bottom bar sync that follows. Positions other than 0 to 2 change nothing.
                    when (position) {
                        1 -> {
                            try {
                                LogUtils.e("MobClickEvent", "tab_mine_click")
                                MobclickAgent.onEvent(
                                    App.globalContext,
                                    "tab_mine_click",
                                    AppConfig.U_CHANNEL
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            bottomNav.selectedItemId = R.id.test_2
                        }
                        0 -> {
                            try {
                                LogUtils.e("MobClickEvent", "tab_clear_click")
                                MobclickAgent.onEvent(
                                    App.globalContext,
                                    "tab_clear_click",
                                    AppConfig.U_CHANNEL
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            bottomNav.selectedItemId = R.id.test_1
                        }
                        2 -> bottomNav.selectedItemId = R.id.test_3
                    }
                }
            })
            // The menu is inflated before setCurrentItem(0) below, so the item ids that
            // onPageSelected selects already exist.
            bottomNav.inflateMenu(R.menu.main_bottom_no_ad_menu)
            // 设置 item 被选中和未选中的文字是否一直显示，如果为ture，文字不会被缩小
            bottomNav.labelVisibilityMode =
                NavigationBarView.LABEL_VISIBILITY_LABELED
            bottomNav.setOnItemSelectedListener(
                MainUiListener(
                    this@MainActivity
                )
            )
            // The startup checks run only after the pager, the menu and the listeners are in
            // place.
            mainViewPage.setCurrentItem(0)
            useCase()
        }
    }

    /**
     * Positions 1 to 4 each send an analytics event and open one clean page; any other position
     * does nothing.
     */
    fun launchCleanPage(position: Int) {
        when (position) {
            1 -> {
                try {
                    LogUtils.e(
                        "MobClickEvent",
                        "wechat_cleaning_click"
                    )
                    MobclickAgent.onEvent(
                        App.globalContext,
                        "wechat_cleaning_click",
                        AppConfig.U_CHANNEL
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                startActivity(
                    Intent(
                        this@MainActivity, WXClearActivity::class.java
                    )
                )
            }
            2 -> {
                try {
                    LogUtils.e(
                        "MobClickEvent",
                        "video_clear_click"
                    )
                    MobclickAgent.onEvent(
                        App.globalContext,
                        "video_clear_click",
                        AppConfig.U_CHANNEL
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                startActivity(
                    Intent(
                        this@MainActivity, MainVideoClearActivity::class.java
                    )
                )
            }
            3 -> {
                try {
                    LogUtils.e(
                        "MobClickEvent",
                        "qq_clean_click"
                    )
                    MobclickAgent.onEvent(
                        App.globalContext,
                        "qq_clean_click",
                        AppConfig.U_CHANNEL
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                startActivity(
                    Intent(
                        this@MainActivity, QQClearActivity::class.java
                    )
                )
            }
            4 -> {
                try {
                    LogUtils.e(
                        "MobClickEvent",
                        "profundity_clean_click"
                    )
                    MobclickAgent.onEvent(
                        App.globalContext,
                        "profundity_clean_click",
                        AppConfig.U_CHANNEL
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Only this page is opened for a result, and onActivityResult matches the same
                // code 1005.
                startActivityForResult(
                    Intent(
                        this@MainActivity, MainDepthClearActivity::class.java
                    ), 1005
                )
            }
        }
    }

    /**
     * The chain runs only when PermissionUtils.isCheckEnabled() is true; onResume handles the
     * opposite case.
     */
    private fun useCase() {
        if (PermissionUtils.isCheckEnabled()) {
            // The list holds two checks, or four when privacy consent has not yet been stored,
            // with the agreement check third.
            val checkList = buildList<StartupCheck> {
                add(ActivityStartupCheck(this@MainActivity))
                add(ActivityStartupCheck(this@MainActivity))
                if (!AdLocalCache.isPrivacyAgree()) {
                    add(AgreementStartupCheck(this@MainActivity, this@MainActivity))
                    add(ActivityStartupCheck(this@MainActivity))
                }
            }
            val chain = StartupCheckChain(
                checkList,
                StartupChecksEnd(3, this@MainActivity)
            )
            // 从第一个需要执行的检查开始
            val firstCheck = checkList.find { it.shouldCheck() }
            // The chain starts at the first check whose shouldCheck() is true. If none needs work,
            // firstCheck is null and nothing runs, not even the end step.
            chain.current = firstCheck
            firstCheck?.check(chain)
        }
    }

    /**
     * Reports the popup, then shows a non-cancelable-flagged agreement dialog whose buttons
     * forward to the chain's handler. isAgreed is not read.
     */
    override fun showAgreementDialog(handler: AdActionHandler, isAgreed: Boolean) {
        try {
            LogUtils.e("MobClickEvent", "policy_popup")
            MobclickAgent.onEvent(
                App.globalContext,
                "policy_popup",
                AppConfig.U_CHANNEL
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AgreementDialog(this, false).apply {
            // On agree, the handler receives a PolicyAgreeAction bound to this activity rather
            // than consent being stored here.
            setCallbacks(
                agreeCallback = { handler.onAgree(PolicyAgreeAction(this@MainActivity)) },
                disagreeCallback = { handler.onDisagree() }
            )

            // The dialog supplies the container, and this lambda fills it with a feed ad.
            adLoader = { container: FrameLayout ->
                loadFeedAd(
                    this@MainActivity,
                    container
                )
            }
        }.show(supportFragmentManager, "agreement")
    }

    override fun onResume() {
        super.onResume()

        // This path runs only when the startup check chain is off. Because it repeats on every
        // resume, a permission granted in settings starts its observer once the user returns.
        if (!PermissionUtils.isCheckEnabled()) {
            if (PermissionHelper.isGranted(this@MainActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ObservableManager.getInstance().startObservable(this@MainActivity)
            }
            if (PermissionHelper.isGranted(this@MainActivity, Manifest.permission.READ_SMS)) {

                ObservableManager.getInstance().startSmsObservable(this@MainActivity)

            }
        }

        // Re-read on each resume so the companion value stays current.
        channelId = ChannelProvider.getChannelId()
    }


    /**
     * The extra carries a launchCleanPage position, and -1 means the intent has none.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val resultCode = intent.getIntExtra("NotificationIntent_KEY", -1)
        if (resultCode != -1) {
            // The clean pages are opened directly only when storage access is granted; otherwise a
            // tips dialog runs first and calls onGranted later.
            if (PermissionHelper.isGranted(App.globalContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                launchCleanPage(resultCode)
            } else {
                // 未授权时先弹出权限提示，授权后再跳转
                val onGranted = { launchCleanPage(resultCode) }
                // An empty holder is handed to the runnable together with the inflated tips view.
                val dialogRef = Ref.ObjectRef<Any?>()
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_never_denied_tips, null)
                // No dialog is posted while the activity is finishing.
                if (!isFinishing) {
                    runOnUiThread(PermissionTipsRunnable(this, view, dialogRef, onGranted))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the depth clean page, opened with 1005, loads an
        // interstitial.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            loadInterstitialAd(this)
        }

    }

    @Subscribe
    fun onClickEvent(event: ClickEvent) {
    }


    /**
     * Delivered on the main thread. Positions 0 to 4 each set one FunctionStatus id to true; the
     * order is not numeric, since 0 maps to 10002 and 1 to 10001. Other positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: ClearEvent2) {
        when (event.position) {
            0 -> {
                FunctionStatus.update(
                    10002,
                    true
                )
            }
            1 -> {
                FunctionStatus.update(
                    10001,
                    true
                )
            }
            2 -> {
                FunctionStatus.update(
                    10003,
                    true
                )
            }
            3 -> {
                FunctionStatus.update(
                    10004,
                    true
                )
            }
            4 -> {
                FunctionStatus.update(
                    10005,
                    true
                )
            }
        }
    }

    /**
     * Returns true if any running service has this class name. A null or empty list gives false.
     */
    private fun isServiceWork(context: Context, serviceName: String): Boolean {
        var isWork = false
        val myAM = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Since API 26 this call returns only the caller's own services, which covers this app's
        // service.
        val myList = myAM.getRunningServices(Integer.MAX_VALUE)
        myList?.let {
            if (it.size <= 0) {
                return false
            }
            var i = 0
            // The loop does not stop at a match, but the result is the same because isWork is only
            // ever set to true.
            while (i < it.size) {
                val runningServiceInfo = it[i]
                if (serviceName == runningServiceInfo.service.className) {
                    isWork = true
                }
                i++
            }
        } ?: return false

        return isWork
    }

    private var lastBackPressTime: Long = 0L

    /**
     * The first press shows a toast and stores the time, and a second press within 2000 ms
     * finishes the activity. For example, presses at 10000 and 11500 close it. A press at 12500
     * instead (2500 > 2000) toasts again and resets the time. super.onBackPressed is not called.
     */
    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // 两次点击的时间间隔，单位：毫秒
        if (currentTime - lastBackPressTime > 2000) { // 两秒内没有第二次点击
            ToastHelper.show("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }


    /**
     * Closes the loading dialog by its tag once scanning ends; if no fragment has that tag or it
     * is not a DialogFragment, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanned(event: ScannedEvent) {
        val loadingFragment =
            supportFragmentManager.findFragmentByTag("tag_loading")
        if (loadingFragment is DialogFragment) {
            loadingFragment.dismiss()
        }
    }

}
