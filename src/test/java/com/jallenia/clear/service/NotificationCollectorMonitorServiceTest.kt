/*
 * Checks how NotificationCollectorMonitorService handles the NotificationServices listener,
 * depending on which process the system reports it running in, and what it shows once started.
 * listenerRunningIn gives the shadow ActivityManager a single RunningServiceInfo for the listener
 * with a chosen pid. Creating the service then either changes the listener's component state or
 * leaves it at its default.
 */
package com.jallenia.clear.service

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationCollectorMonitorServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val listener = ComponentName(app, NotificationServices::class.java)

    /** The listener service as the system lists it when it runs in the given process. */
    private fun listenerRunningIn(pid: Int) {
        val info = ActivityManager.RunningServiceInfo()
        info.service = listener
        info.pid = pid
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(info))
    }

    @Test
    fun startedServiceShowsTheGuardNotificationAndRebindsTheListener() {
        listenerRunningIn(Process.myPid() + 1) // only in another process
        // create() alone is enough for the component state to change; no start command is needed
        // for that.
        val controller = Robolectric.buildService(NotificationCollectorMonitorService::class.java).create()
        // Disabled, then enabled again: the system rebinds the listener.
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            app.packageManager.getComponentEnabledSetting(listener)
        )

        // The foreground notification is checked only after startCommand(0, 1), which passes no
        // flags and start id 1.
        val service = controller.startCommand(0, 1).get()
        val shadow = shadowOf(service)
        assertEquals(110, shadow.lastForegroundNotificationId)
        val notification = shadow.lastForegroundNotification
        assertEquals("正在强力守护你的手机", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(app.getString(com.cssg.greenclean.R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        // The channel id is the package name, and that channel must exist with low importance.
        assertEquals(app.packageName, notification.channelId)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(app.packageName).importance)
        // The same notification must also be posted to NotificationManager under id 110, not only
        // handed to the foreground call.
        assertEquals(notification, shadowOf(manager).getNotification(110))
        // A tap opens the main screen.
        assertEquals(
            "com.jallenia.clear.ui.main.MainActivity",
            shadowOf(notification.contentIntent).savedIntent.component!!.className
        )
    }

    @Test
    fun listenerRunningInThisProcessIsLeftAlone() {
        listenerRunningIn(Process.myPid())
        Robolectric.buildService(NotificationCollectorMonitorService::class.java).create()
        // COMPONENT_ENABLED_STATE_DEFAULT means the service wrote no setting for the listener when
        // it already runs in this process.
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            app.packageManager.getComponentEnabledSetting(listener)
        )
    }
}
