/*
 * Application whose onCreate starts Koin with three property files and the app module, resolves an
 * AppCrashHandler from it, and builds the AdConfig that the ad SDK, UMConfigure pre-init, MMKV,
 * the network callback and three ad coroutines start from. Later steps install the crash handler
 * as the default handler and hook process lifecycle, EventBus and time broadcasts. They then
 * restore the user token from preferences before Tools.init and run privacy-gated setup last. The
 * static globalContext is set first, and every companion and nested accessor returns it.
 * getResources pins the font scale to 1.0, and the memory callbacks trim Glide's caches.
 */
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
import com.tencent.mmkv.MMKVLogLevel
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
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import privacy.PrivacyInit
import receiver.TimeChangeReceiver
import setup.ComponentSetup
import timber.log.Timber

class App : Application(), KoinComponent {
    /**
     * Resolved from Koin on first read under a lock; onCreate first reads it after startKoin,
     * since before that there is no Koin context to resolve from.
     */
    val koinComponent: AppCrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyInit(this))

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so secondary dex files are loadable before onCreate or any
        // class they hold is touched.
        MultiDex.install(this)
    }

    // 固定字体缩放比例，不跟随系统字体大小
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // Writes back only when the scale differs: a system scale of 1.3 is reset to 1.0 and
        // applied, while a call that already sees 1.0 returns the resources untouched.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so the companion accessors work for every later step;
        // reading them earlier throws, since globalContext is lateinit.
        globalContext = applicationContext

        // 启动 Koin
        startKoin {
            // Koin 3.1.6 times its INFO and DEBUG steps with kotlin.time classes of Kotlin 1.5, which
            // this Kotlin's stdlib no longer has, so Koin logs errors only.
            androidLogger(Level.ERROR)
            androidContext(this@App)
            // These asset property files load before the modules, so definitions can read their
            // values.
            androidFileProperties("ad.properties")
            androidFileProperties("project.properties")
            androidFileProperties("host.properties")
            modules(AppModules.appModule)
        }

        // First read of the lazy property, which resolves the crash handler now that Koin is
        // running; its adSetup supplies most AdConfig fields.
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
        // Both native libraries load before CpuDataNativeProvider.initLibrary runs.
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        Timber.plant(LogUtils.tree)

        LogUtils.log("CJAdSdk.Init", "AdSdk init start.")
        // The config is stored before requireConfig is read twice below for the app key and
        // channel.
        AdSdk.currentConfig = adConfig
        val umengContext = applicationContext
        val sdkConfig = AdSdk.requireConfig()
        val channel = AdSdk.requireConfig().appInfo.channel
        UMConfigure.preInit(umengContext, sdkConfig.umengAppKey, channel)
        LogUtils.log("CJAdSdk.Init", "init MMKV.")
        val mmkvLogLevel = MMKVLogLevel.LevelError
        MMKV.initialize(this, mmkvLogLevel)

        LogUtils.log("CJAdSdk.Init", "\u9884\u521d\u59cb\u5316 BDConvert \u5f00\u59cb")
        // The option built here becomes lb.b_2.b with a and b false. So in the block below neither
        // log call fires and lb.b_2.b(convertContext) is skipped. The block runs only while
        // lb.b_2.c holds -1 and only on the main thread, and stamping c with the current time
        // makes any later pass skip it.
        val convertOption = o1.a_2()
        convertOption.a = false
        convertOption.b = false
        convertOption.c = ca.j()
        convertOption.d = a9.o1_2()
        lb.b_2.b = convertOption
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
        // NetworkStateCallback.instance gets changes for networks matching this request; with two
        // transport types listed, a network with either one matches.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(12).addTransportType(0)
                .addTransportType(1).build(),
            NetworkStateCallback.instance
        )

        // The three tasks are only launched into AdSdk.coroutineScope here, so they may still be
        // running after onCreate returns.
        AdSdk.coroutineScope.launch(block = AdPrepareTask(2, null))
        AdSdk.coroutineScope.launch(block = AdConfigTask(this, adConfig, null))
        val splashAdManager = AdSdk.splashAdManager
        registerActivityLifecycleCallbacks(splashAdManager)
        registerActivityLifecycleCallbacks(AdSdk.activityTracker)
        AdSdk.coroutineScope.launch(block = AdStartTask(2, null))

        // From here on, uncaught exceptions on threads without their own handler go to the
        // Koin-resolved AppCrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        AppContextHolder.init(this)
        com.didichuxing.doraemonkit.util.j.b(this@App)

        val processInfo =
            ProcessLifecycleObserver()
        // The listener is attached only after addObserver, which dispatches the catch-up events
        // for the current lifecycle state synchronously.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processInfo)
        processInfo.listener = ForegroundListener()


        MMKV.initialize(this, mmkvLogLevel)

        // Runs only while startTime is still 0, and stamping it makes later passes skip; the
        // has_start flag is written with apply, so the disk write is asynchronous.
        if (LaunchState.startTime == 0L) {
            LaunchState.startTime = System.currentTimeMillis()
            //是否第一次启动
            val editor = AppContextHolder.getContext().getSharedPreferences("has_start", 0).edit()
            editor.putBoolean("has_start", true)
            editor.apply()
        }

        EventBus.getDefault().register(GlobalEventSubscriber())

        // 监听日期变化
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        // An existing receiver is reused, so one instance handles the date, minute-tick and
        // time-set broadcasts; ACTION_TIME_TICK reaches only receivers registered in code like
        // this.
        if (TimeChangeNotifier.receiver == null) {
            TimeChangeNotifier.receiver = TimeChangeReceiver()
        }
        this.registerReceiver(TimeChangeNotifier.receiver, filter)

        ComponentSetup.install(this)

        // A null or empty in-memory token is replaced by the saved user_token string, or failing
        // that by the token of the JSON-saved UserInfoBean. For example, no saved token but a
        // stored bean with token x leaves UserStore.token as x. A bean without a token leaves it
        // null, and Tools.init then gets an empty string.
        val currentToken = UserStore.token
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
        Tools.init(
            this,
            UserStore.token ?: "",
            AppConfig.versionName,
            AppConfig.channel,
            AppConfig.appId,
            AppConfig.appKey
        )

        try {
            // Overwrites versionName from the installed package; any failure, including the !! on
            // a null versionName, is caught and printed and keeps the earlier value.
            AppConfig.versionName =
                packageManager.getPackageInfo(packageName, 0).versionName!!
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        // The stored flag defaults to false; the notification is shown only when it is true and
        // AppInitializer.create has already set instance.
        val b = AppPrefs.get("notificationEnabled", false) as Boolean
        if (b && AppInitializer.instance != null) {
            AppInitializer.showNotification(this)
        }


        // Everything here waits for the privacy agreement, and the ObservableManager calls further
        // need the all-files-access permission.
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


    // Called only where the process is emulated (as under Robolectric, after each test), so the
    // next start in the same JVM can start Koin again.
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // UI_HIDDEN drops Glide's whole memory cache; trimMemory then runs for every level, this
        // one included.
        if (level == TRIM_MEMORY_UI_HIDDEN) { // 表示应用退居后台
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }


    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var globalContext: Context

        // The names other files read the same context under.
        val context: Context get() = globalContext

        @JvmName("context")
        fun getContext(): Context = globalContext

        @JvmName("globalContext")
        fun getGlobalContext(): Context = globalContext

        @JvmName("appContext")
        fun getAppContext(): Context = globalContext
    }

    /**
     * Both nested objects read the same companion field, so they return the application context
     * once onCreate has set it.
     */
    object GlobalContextHolder {
        fun getContext(): Context = globalContext
    }

    object AppContextProvider {
        val context: Context get() = globalContext
    }

}
