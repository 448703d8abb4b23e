/*
 * Keeps the notification listener NotificationServices running and keeps this service in the
 * foreground. onCreate looks for NotificationServices among the running services in this process.
 * If it does not find it, onCreate disables and then re-enables that component. Each
 * onStartCommand builds a silent notification that opens MainActivity, posts it with id 110 and
 * promotes the service to foreground with the same id. The return value asks the system to restart
 * the service after it is killed, and onDestroy takes the service out of the foreground.
 */
package com.jallenia.clear.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.Process.myPid

import androidx.core.app.NotificationCompat

import com.cssg.greenclean.R
import com.jallenia.clear.ui.main.MainActivity

import utils.NotificationUtils

class NotificationCollectorMonitorService : Service() {
    private var notification: Notification? = null
    private var notificationUtils: NotificationUtils? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }


    override fun onCreate() {
        super.onCreate()
        val runing = run {
            var runing = false
            val componentName = ComponentName(this, NotificationServices::class.java)
            val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val l = Int.MAX_VALUE
            // If this list is null, the return exits onCreate itself and not only the run block,
            // so the component is not toggled in that case. Int.MAX_VALUE as the limit asks for
            // every running service.
            val mServiceList = mActivityManager.getRunningServices(l) ?: return
            for (i in mServiceList) {
                if (i.service == componentName) {
                    // The pid must match this process, so a NotificationServices instance running
                    // in another process counts as not running here.
                    if (i.pid == myPid()) {
                        runing = true
                        break
                    }
                }
            }
            runing
        }
        //通知监听服务未在本进程运行时重新启用组件
        if (!runing) {
            collaborate()
        }
    }

    //先禁用再启用通知监听服务组件
    private fun collaborate() {
        val pm: PackageManager =
            this.packageManager
        val componentName: ComponentName = getComData()
        // The order matters: disable first, then enable, so the component ends up enabled.
        // DONT_KILL_APP stops either state change from killing the app's process.
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    private fun getComData(): ComponentName {
        return ComponentName(this, NotificationServices::class.java)
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The utils object is created once and reused on later start commands, so its channel
        // check below creates the channel at most once per service instance.
        if (notificationUtils == null) {
            notificationUtils = NotificationUtils(this)
        }
        // This local val shadows the intent parameter, so a null intent on a sticky restart does
        // not affect the notification.
        val intent = Intent(this, MainActivity::class.java)
        // From S on, a PendingIntent must state its mutability. Below S, FLAG_UPDATE_CURRENT keeps
        // the intent usable for every tap.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val flag = PendingIntent.FLAG_IMMUTABLE;
            PendingIntent.getActivity(
                this,
                0,
                intent,
                flag
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val packNme = getString(R.string.app_name)
        val builder: NotificationCompat.Builder
        val notificationUtilsIns = notificationUtils!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, and the builder on API 26 and above uses the
            // same id. The channel is low importance with lights, vibration, sound and badge
            // turned off.
            if (notificationUtilsIns.notificationChannel == null) {
                notificationUtilsIns.notificationChannel = NotificationChannel(
                    notificationUtilsIns.context.packageName,
                    notificationUtilsIns.context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationUtilsIns.notificationChannel!!.enableLights(false)
                notificationUtilsIns.notificationChannel!!.run {
                    enableVibration(false)
                    setSound(null, null)
                    setShowBadge(false)
                }
                notificationUtilsIns.notificationManager.createNotificationChannel(notificationUtilsIns.notificationChannel!!)
            }
            builder = NotificationCompat.Builder(
                notificationUtilsIns.context,
                notificationUtilsIns.context.packageName
            )
        } else {
            // Below API 26 there are no channels, so the builder is created without a channel id.
            builder = NotificationCompat.Builder(notificationUtilsIns.context)
        }

        notification = builder
            .setContentTitle(packNme)
            .setContentText("正在强力守护你的手机")
            .setContentIntent(pendingIntent)
            .setSmallIcon(com.cssg.greenclean.R.mipmap.icon_app_logo)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(longArrayOf())
            .build()
        // It is posted with id 110 and then passed to startForeground with the same id, so both
        // refer to one notification and no second one is shown.
        notificationUtils?.notificationManager?.notify(110, notification)

        notification?.let {
            // SDK_INT > 33 means API 34 and above, where the special-use foreground service type
            // is passed.
            if (Build.VERSION.SDK_INT > 33) {
                startForeground(110, it, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(110, it)
            }
        }

        // START_STICKY has the system re-create the service after it is killed. onStartCommand
        // then runs again with a null intent, which this method ignores.
        return START_STICKY
    }
}
