/*
 * Checks what App sets up when Robolectric creates it from the manifest, and what it redoes on
 * restart, which calls onTerminate and then onCreate on the same instance. A Timber tree planted
 * before each test collects tag and message pairs so log output can be asserted. After each test
 * the tree is removed and the privacy agreement is reset to false. AdLocalCache, SettingsStore,
 * UserStore and LaunchState keep their state between calls. Shadows of AppOpsManager,
 * NotificationManager and ConnectivityManager let the tests set the permission state App reads and
 * inspect what it registers.
 */
package com.jallenia.clear

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.startup.InitializationProvider
import app.beltafen.ObservableManager
import app.click.NetworkStateCallback
import com.cssg.greenclean.R
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.tools.common.Tools
import common.TimeChangeNotifier
import common.UserStore
import config.LaunchState
import core.AppCrashHandler
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import util.SettingsStore

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * A getter, so each use reads the application Robolectric currently holds.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * A copy-on-write list, so log calls from any thread can append while the test reads it.
     */
    private val logged = CopyOnWriteArrayList<Pair<String?, String>>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += tag to message
        }
    }

    @Before
    fun plantTree() = Timber.plant(tree)

    @After
    fun tearDown() {
        Timber.uproot(tree)
        // Resetting the agreement keeps a test that agrees from changing how the next restart
        // behaves.
        AdLocalCache.setPrivacyAgree(false)
    }

    /** The next process start, as the system would run it: the old process ends first. */
    private fun restart() {
        app.onTerminate()
        app.onCreate()
    }

    /**
     * Sets the all-files-access app op for this uid and package, which App checks before starting
     * the storage watcher.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startFromTheManifestSetsTheProcessUp() {
        // Koin holds the crash handler App reads and installs
        assertSame(app.koinComponent, GlobalContext.get().get<AppCrashHandler>())
        // The same Koin-provided object is also installed as the default uncaught-exception
        // handler.
        assertSame(app.koinComponent, Thread.getDefaultUncaughtExceptionHandler())
        // and MainActivity's view model
        assertNotNull(GlobalContext.get().getOrNull<TabSwitchInsertAdViewModel>())
        // The first creation writes the "has_start" flag and records a start time.
        assertTrue(app.getSharedPreferences("has_start", 0).getBoolean("has_start", false))
        assertTrue(LaunchState.startTime > 0)
        // One receiver must cover both the minute tick and the date change.
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver === TimeChangeNotifier.receiver &&
                it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) &&
                it.intentFilter.hasAction(Intent.ACTION_DATE_CHANGED)
        })
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        assertTrue(shadowOf(connectivity).networkCallbacks.contains(NetworkStateCallback.instance))

        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        EventBus.getDefault().post("an event no screen takes")
        idle()
        // After idle() the tick has been logged under TimeChange, and an event no subscriber takes
        // under GlobalEvent.
        assertTrue(logged.any { it.first == "TimeChange" && it.second.startsWith(Intent.ACTION_TIME_TICK) })
        assertTrue(logged.any { it.first == "GlobalEvent" && it.second.contains("an event no screen takes") })
    }

    @Test
    fun theCrashHandlerLogsAndHandsOnWithoutEndingTheProcess() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val handedOn = mutableListOf<Throwable>()
        try {
            // The recording handler is installed before AppCrashHandler is built and stays until
            // the finally block restores the original.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
            val handler = AppCrashHandler(app.koinComponent.adSetup)
            val crash = IllegalStateException("crash")

            handler.uncaughtException(Thread.currentThread(), crash)

            // The crash reaches the recording handler exactly once, and the test keeps running
            // afterwards.
            assertEquals(listOf<Throwable>(crash), handedOn)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }

    @Test
    fun theFirstStartFlagIsWrittenOnlyWhileNoStartTimeIsRecorded() {
        val firstStart = LaunchState.startTime
        // With the flag cleared but a start time already recorded, the restart must not write the
        // flag again.
        app.getSharedPreferences("has_start", 0).edit().clear().commit()

        restart()

        assertEquals(firstStart, LaunchState.startTime)
        assertFalse(app.getSharedPreferences("has_start", 0).contains("has_start"))
    }

    @Test
    fun theTokenComesFromMemoryThenTheTokenPreferenceThenTheSavedUserInfo() {
        // With no token in memory, the restart falls back to the token inside the saved user-info
        // JSON.
        UserStore.token = null
        app.getSharedPreferences("user_info_bean_json", 0).edit()
            .putString("user_info_bean_json", "{\"token\":\"info-token\"}").commit()
        restart()
        assertEquals("info-token", UserStore.token)

        // an empty token counts as none
        UserStore.token = ""
        // The token preference wins over the user-info JSON and is copied into Tools.token as
        // well.
        app.getSharedPreferences("user_token", 0).edit().putString("user_token", "saved-token").commit()
        restart()
        assertEquals("saved-token", UserStore.token)
        assertEquals("saved-token", Tools.token)

        // A non-empty token in memory wins over both preferences.
        UserStore.token = "memory-token"
        restart()
        assertEquals("memory-token", UserStore.token)
    }

    @Test
    fun theStorageWatcherStartsOnlyAfterAgreementAndWithAllFilesAccess() {
        ShadowEnvironment.addExternalDir("sdcard") // the device's shared storage
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        val watcher = ObservableManager.getInstance()
        // Any watcher left over is stopped and cleared, so null afterwards shows this restart
        // started none.
        watcher.handlerThread?.quit()
        watcher.handlerThread = null
        restart()
        // Not agreed yet, so there is no watcher even with access allowed.
        assertNull(watcher.handlerThread)

        AdLocalCache.setPrivacyAgree(true)
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        restart()
        // Agreed but access ignored, so there is still no watcher.
        assertNull(watcher.handlerThread)

        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        restart()
        // With both agreement and access, the restart starts a live thread, which is quit and
        // cleared so later tests start without it.
        assertTrue(watcher.handlerThread!!.isAlive)
        watcher.handlerThread!!.quit()
        watcher.handlerThread = null
    }

    @Test
    fun theShortcutNotificationOpensMainActivityFromEachButtonOnceEnabledAndInitialised() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        val provider = app.packageManager.getProviderInfo(
            ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA
        )
        // The manifest declares AppInitializer in the startup provider's meta-data.
        assertTrue(provider.metaData.containsKey(AppInitializer::class.java.name))

        // With no AppInitializer instance, restart posts no notification 11, even though
        // notificationEnabled is true.
        AppInitializer.instance = null
        SettingsStore.put("notificationEnabled", true)
        restart()
        assertNull(notifications.getNotification(11))

        // what the androidx.startup provider does for the component declared in the manifest
        AppInitializer().create(app)
        // Once create has run, restart posts notification 11 and creates the channel "ID".
        restart()
        val notification = notifications.getNotification(11)
        assertNotNull(manager.getNotificationChannel("ID"))
        // Applying the RemoteViews produces real views, so each button's click can be performed.
        val view = notification.contentView.apply(app, FrameLayout(app))
        val buttons = listOf(
            R.id.notification_regulation, R.id.notification_cooling,
            R.id.notification_clear, R.id.notification_speed
        )
        // Each button starts MainActivity with NotificationIntent_KEY set to its position plus
        // one, so the first sends 1 and the fourth sends 4.
        buttons.forEachIndexed { index, id ->
            view.findViewById<View>(id)!!.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals("com.jallenia.clear.ui.main.MainActivity", started.component!!.className)
            assertEquals(index + 1, started.getIntExtra("NotificationIntent_KEY", 0))
        }
    }

    @Test
    fun theFontScaleStaysAtOne() {
        // Even after the font scale is set to 1.5, the app's configuration reports 1.0.
        RuntimeEnvironment.setFontScale(1.5f)
        assertEquals(1.0f, app.resources.configuration.fontScale)
    }
}
