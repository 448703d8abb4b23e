/*
 * Startup initializer whose create only records itself in the companion instance, which App checks
 * before showing the notification. showNotification builds an ongoing custom-view notification
 * with four buttons. Each button is a PendingIntent that opens MainActivity with the extra
 * NotificationIntent_KEY set to a value from 1 to 4. On Android O and later it first creates
 * channel ID, and both paths post under notification id 11.
 */
package com.jallenia.clear

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.startup.Initializer
import com.cssg.greenclean.R
import com.jallenia.clear.ui.main.MainActivity

class AppInitializer : Initializer<Unit> {


    companion object {
        var instance: AppInitializer? = null

        /**
         * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and hands it the new
         * intent instead of stacking a second copy; the caller's type becomes the extra.
         */
        fun createNotificationIntent(type: Int, context: Context?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("NotificationIntent_KEY", type)
            return intent
        }

        /**
         * 显示通知栏
         */
        fun showNotification(context: Context) {
            val rv = RemoteViews(context.packageName, R.layout.layout_notification)

            // Each button has its own request code, 1 to 4. The intents differ only in extras,
            // which PendingIntent matching ignores, so a shared code with FLAG_CANCEL_CURRENT
            // would cancel the earlier buttons' intents. FLAG_IMMUTABLE is required from Android
            // 12 on.
            rv.setOnClickPendingIntent(
                R.id.notification_regulation,
                PendingIntent.getActivity(
                    context,
                    1,
                    createNotificationIntent(1, context),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            rv.setOnClickPendingIntent(
                R.id.notification_cooling,
                PendingIntent.getActivity(
                    context,
                    2,
                    createNotificationIntent(2, context),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            rv.setOnClickPendingIntent(
                R.id.notification_clear,
                PendingIntent.getActivity(
                    context,
                    3,
                    createNotificationIntent(3, context),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            rv.setOnClickPendingIntent(
                R.id.notification_speed,
                PendingIntent.getActivity(
                    context,
                    4,
                    createNotificationIntent(4, context),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // Posting under the fixed id 11 replaces an earlier copy of this notification rather
            // than adding a second one.
            val notification: Notification
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = NotificationCompat.Builder(context, "ID")
                    .setSmallIcon(R.mipmap.icon_app_logo)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setOngoing(true) // 不可侧滑删除
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCustomContentView(rv)
                    .build()
                // The channel is created before notify, because Android O and later drop
                // notifications posted to a missing channel; creating an existing channel again
                // leaves its importance unchanged.
                manager.createNotificationChannel(
                    NotificationChannel("ID", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                )
                manager.notify(11, notification)
            } else {
                // Before O there are no channels, so the channel-less builder is used.
                notification = NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.icon_app_logo)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setOngoing(true) // 不可侧滑删除
                    .setAutoCancel(false)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCustomContentView(rv)
                    .build()
                manager.notify(11, notification)
            }
        }
    }

    override fun create(context: Context) {
        instance = this
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
