package utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Holds the notification manager and, once created, the channel that a service posts on. */
class NotificationUtils(val context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    var notificationChannel: NotificationChannel? = null
}
