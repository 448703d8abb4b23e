package com.jallenia.clear

import adconfig.AdConfig
import adtask.AdPrepareTask
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.click.LogUtils
import app.click.NetworkStateCallback
import app.beltafen.ObservableManager
import app.ui.util.PermissionUtils
import bean.UserInfoBean
import com.bumptech.glide.Glide
import com.jallenia.clear.config.ProcessLifecycleObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.ad.core.AdConfigTask
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.AdStartTask
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import com.ralterix.android.tools.common.Tools
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import common.TimeChangeNotifier
import common.UserStore
import config.AppConfig
import config.AppContextHolder
import config.AppPrefs
import config.LaunchState
import core.AppCrashHandler
import core.AppModules
import core.ForegroundListener
import event.GlobalEventSubscriber
import kotlinx.coroutines.launch
import privacy.PrivacyInit
import receiver.TimeChangeReceiver
import setup.ComponentSetup

class App : Application(), wa.a_2 {
    val koinComponent: AppCrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyInit(this))

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can be loaded from
        // the start.
        MultiDex.install(this)
    }

    override fun b(): va.a_2 {
        return wa.a_2.a_3.a()
    }

    // 固定字体缩放比例，不跟随系统字体大小
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // The configuration is rewritten only when it differs, since this getter is called often.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so the steps below can use it.
        globalContext = applicationContext

        // 启动 Koin
        val koinDeclaration: va.b_2.() -> Unit = {
            val level = bb.b_2.DEBUG
            val logger = qa.a_2(level)
            val koin = this.a
            koin.d = logger
            val app = this@App
            val infoLevel = bb.b_2.INFO
            if (koin.d.f(infoLevel)) {
                koin.d.g(infoLevel, "[init] declare Android Context")
            }
            koin.e(listOf(a9.h0_2.m(pa.b_2(app))), true, false)
            a9.x_2.a(this, "ad.properties")
            a9.x_2.a(this, "project.properties")
            a9.x_2.a(this, "host.properties")
            val modules = listOf(AppModules.appModule)
            val allowOverride = this.b
            if (koin.d.f(infoLevel)) {
                val start = System.nanoTime()
                koin.e(modules, allowOverride, false)
                // Nanoseconds divided by 1E6 give milliseconds as a Double; for example, 2,500,000
                // ns gives 2.5.
                val duration = (System.nanoTime() - start) / 1E6
                val count = koin.b.b.size
                koin.d.e(infoLevel, "Started $count definitions in $duration ms")
            } else {
                koin.e(modules, allowOverride, false)
            }
        }
        synchronized(xa.a_2.a) {
            val koinApplication = va.b_2()
            if (xa.a_2.b != null) {
                // A second start in the same process throws, so this block must run only once per
                // process.
                throw za.d("A Koin Application has already been started")
            }
            xa.a_2.b = koinApplication.a
            koinDeclaration(koinApplication)
            koinApplication.a.a()
        }

        // The lazy value is first read here, after the start block above has loaded the modules.
        val crashHandler = koinComponent
        val adSetup = crashHandler.adSetup
        val adConfig = AdConfig(
            adSetup.adIds,
            adSetup.adSwitches,
            adSetup.appInfo,
            adSetup.httpClient,
            adSetup.reporter,
            AppConfig.adExtras
        )
        AdSdk.appContext = applicationContext
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        // Both libraries are loaded first so initLibrary can reach native code.
        CpuDataNativeProvider.initLibrary()

        val tree: b5.a0_2.c = LogUtils.tree
        // Timber rejects planting the forest into itself. The array snapshot is rebuilt under the
        // lock so logging can iterate without holding it.
        require(tree !== b5.a0_2.a) { "Cannot plant Timber into itself." }
        val trees = b5.a0_2.b
        synchronized(trees) {
            trees.add(tree)
            b5.a0_2.c = trees.toTypedArray()
        }

        LogUtils.log("CJAdSdk.Init", "AdSdk init start.")
        // Must be set before the requireConfig calls below.
        AdSdk.currentConfig = adConfig
        val umengContext = applicationContext
        val sdkConfig = AdSdk.requireConfig()
        val channel = AdSdk.requireConfig().appInfo.channel
        UMConfigure.preInit(umengContext, sdkConfig.umengAppKey, channel)
        LogUtils.log("CJAdSdk.Init", "init MMKV.")
        val mmkvLogLevel = g7.a_2.LevelError
        MMKV.B(this, mmkvLogLevel)

        LogUtils.log("CJAdSdk.Init", "\u9884\u521d\u59cb\u5316 BDConvert \u5f00\u59cb")
        val convertOption = o1.a_2()
        convertOption.a = false
        convertOption.b = false
        convertOption.c = ca.j()
        convertOption.d = a9.o1_2()
        lb.b_2.b = convertOption
        // -1 means not yet initialized. On the main thread the start time replaces it, so this
        // block runs at most once. Off the main thread nothing is initialized and the value stays
        // -1.
        if (lb.b_2.c == -1L) {
            val mainLooper = Looper.getMainLooper()
            if (mainLooper.thread != Thread.currentThread()) {
                if (lb.b_2.b.b) {
                    Log.e(
                        "Convert:BDConvert",
                        "\u521d\u59cb\u5316\u5931\u8d25, BDConvert \u5728\u4f7f\u7528application\u521d\u59cb\u5316\u65f6,\u5fc5\u987b\u5728\u4e3b\u7ebf\u7a0b\u4e2d\u8c03\u7528\n\u82e5\u8981\u5728\u5b50\u7ebf\u7a0b\u4e2d\u521d\u59cb\u5316,\u8bf7\u5728\u4f7f\u7528Activity\u4f5c\u4e3a\u53c2\u6570\u7684\u65b9\u6cd5\u91cd\u8f7d",
                        null
                    )
                }
            } else {
                val convertContext = applicationContext
                if (lb.b_2.b.b) {
                    Log.d("Convert:BDConvert", "BDConvert init")
                }
                lb.b_2.c = System.currentTimeMillis()
                if (lb.b_2.b.a) {
                    lb.b_2.b(convertContext)
                }
                val convertLifecycle = a.a.b.a.d.g_2.e
                registerActivityLifecycleCallbacks(a.a.b.a.d.g_2.d)
                convertLifecycle.a(60000L)
            }
        }
        LogUtils.log("CJAdSdk.Init", "\u9884\u521d\u59cb\u5316 BDConvert \u5b8c\u6210\u3002")

        AdLocalCache.init()
        LogUtils.log("CJAdSdk.Init", "init NetworkUtils.")
        val networkContext = applicationContext
        val connectivityManager = networkContext.getSystemService("connectivity") as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(12).addTransportType(0)
                .addTransportType(1).build(),
            NetworkStateCallback
        )

        // These tasks run asynchronously, so the launch order does not fix the completion order.
        AdSdk.coroutineScope.launch(block = AdPrepareTask(2, null))
        AdSdk.coroutineScope.launch(block = AdConfigTask(this, adConfig, null))
        val splashAdManager = AdSdk.splashAdManager
        // Registered during onCreate, before any Activity exists, so these callbacks see the first
        // one.
        registerActivityLifecycleCallbacks(splashAdManager)
        registerActivityLifecycleCallbacks(AdSdk.activityTracker)
        AdSdk.coroutineScope.launch(block = AdStartTask(2, null))

        // Replaces any default handler set earlier, including one installed by the SDKs
        // initialized above.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        AppContextHolder.init(this)
        com.didichuxing.doraemonkit.util.j.b(this@App)

        val processInfo =
            ProcessLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(processInfo)
        // addObserver delivers events up to the current state at once, so those events arrive
        // before listener is assigned.
        processInfo.listener = ForegroundListener()


        MMKV.B(this, mmkvLogLevel)

        // Zero means no start time has been recorded yet. apply writes the flag asynchronously.
        if (LaunchState.startTime == 0L) {
            LaunchState.startTime = System.currentTimeMillis()
            //是否第一次启动
            val editor = AppContextHolder.getContext().getSharedPreferences("has_start", 0).edit()
            editor.putBoolean("has_start", true)
            editor.apply()
        }

        ga.c.b().i(GlobalEventSubscriber())

        // 监听日期变化
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        if (TimeChangeNotifier.receiver == null) {
            TimeChangeNotifier.receiver = TimeChangeReceiver()
        }
        // The receiver is created once and then reused. ACTION_TIME_TICK is delivered only to
        // receivers registered in code.
        this.registerReceiver(TimeChangeNotifier.receiver, filter)

        ComponentSetup.install(this)

        val currentToken = UserStore.token
        // The token is looked up in this order: memory, then the user_token preference, then the
        // token inside the saved user info JSON. Empty strings count as absent. If nothing is
        // found, the token stays as it was.
        if (currentToken == null || "" == currentToken) {
            val savedToken = getSharedPreferences("user_token", 0).getString("user_token", "")
            if (savedToken != null && savedToken.length != 0) {
                UserStore.token = savedToken
            } else {
                val userInfoJson =
                    getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
                if (userInfoJson != null && userInfoJson.length != 0) {
                    val userInfo: UserInfoBean? =
                        Gson().fromJson(userInfoJson, object : TypeToken<UserInfoBean>() {}.type)
                    UserStore.token = userInfo?.token
                }
            }
        }
        // An absent token is passed as an empty string.
        Tools.init(
            this,
            UserStore.token ?: "",
            AppConfig.versionName,
            AppConfig.channel,
            AppConfig.appId,
            AppConfig.appKey
        )

        try {
            // This runs after Tools.init, which therefore received the value AppConfig held before
            // this assignment.
            AppConfig.versionName =
                packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        val b = AppPrefs.get("notificationEnabled", false) as Boolean
        // The notification is shown only when the preference is on and AppInitializer.create has
        // run.
        if (b && AppInitializer.instance != null) {
            AppInitializer.showNotification(this)
        }


        // Privacy-gated setup runs only after agreement. The storage observers also need
        // MANAGE_EXTERNAL_STORAGE.
        if (AdLocalCache.isPrivacyAgree()) {
            PrivacyInit.init(this)
            if (PermissionUtils.isGranted(
                    this@App,
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            ) {
                Log.d(
                    "TAG",
                    "create: " + AppCrashHandler::class.java.simpleName
                )
                ObservableManager.getInstance().addActivitys(this@App)
                ObservableManager.getInstance().setVideoOpen(this@App)
            }
        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // UI_HIDDEN additionally empties the whole memory cache. trimMemory still runs for every
        // level.
        if (level == TRIM_MEMORY_UI_HIDDEN) { // 表示应用退居后台
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }


    companion object {
        /**
         * Holds only the application context, which lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var globalContext: Context
    }

}
