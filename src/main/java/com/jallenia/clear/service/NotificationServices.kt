/*
 * Listens for notifications and collects each one's title and text into the shared
 * packageNotifications map, keyed by package name in insertion order. When the listener connects,
 * it asks to be rebound and takes a snapshot of all active notifications. After that, each posted
 * notification is added on its own. collectedKeys remembers key@postTime strings so that snapshots
 * skip entries already stored, and it is cleared only when the map is found empty. A posted
 * notification whose extras hold a true "cssq.clear.notification" boolean makes the listener
 * cancel all notifications.
 */
package com.jallenia.clear.service

import android.app.Notification
import android.content.ComponentName
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log

import androidx.annotation.RequiresApi

import bean.NotificationInfo

import utils.TimeUtils

import java.util.LinkedHashMap

class NotificationServices : NotificationListenerService() {

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onListenerConnected() {
        super.onListenerConnected()
        // A null argument in the next call makes collectNotifications read the whole
        // activeNotifications snapshot instead of a single posted notification.
        requestRebind(ComponentName(this, NotificationServices::class.java))
        collectNotifications(null)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        //请求系统在此时重新绑定我的通知侦听器
        requestRebind(ComponentName(this, NotificationServices::class.java))
    }

    /**
     * 收集通知
     */
    private fun collectNotifications(notification: StatusBarNotification?) {
        // Each snapshot appends to the map, skipping notifications already collected (same key
        // and post time) since the map was last cleared. Nothing here removes old entries.
        if (packageNotifications.isEmpty()) collectedKeys.clear()
        if (notification == null) {
            val arr = activeNotifications
            for (sbn in arr) {
                // add returns false for a string already in the set. The same key posted at 1000
                // and again at 2000 gives two different strings, so both are collected.
                if (!collectedKeys.add("${sbn.key}@${sbn.postTime}")) continue
                sbn.notification.extras.let {
                    val title = it.getCharSequence(Notification.EXTRA_TITLE)?.toString()
                    val content = it.getCharSequence(Notification.EXTRA_TEXT)?.toString()
                    // return@let skips only this notification and the loop goes on. Its key is
                    // already in collectedKeys, so later snapshots will not retry it.
                    if (title == null || content == null) return@let
                    if (packageNotifications.keys.contains(sbn.packageName)) {
                        packageNotifications.getValue(sbn.packageName).add(
                            NotificationInfo(
                                title,
                                content,
                                sbn.packageName,
                                TimeUtils.formatTime(sbn.postTime)
                            )
                        )
                    } else {
                        packageNotifications[sbn.packageName] = arrayListOf(
                            NotificationInfo(
                                title,
                                content,
                                sbn.packageName,
                                TimeUtils.formatTime(sbn.postTime)
                            )
                        )
                    }
                }
            }
            return
        }
        // The key is recorded before the title and text check, so a notification dropped here is
        // also skipped by later snapshots.
        collectedKeys.add("${notification.key}@${notification.postTime}")
        notification.notification.extras.let {
            val title = it.getCharSequence(Notification.EXTRA_TITLE)?.toString()
            val content = it.getCharSequence(Notification.EXTRA_TEXT)?.toString()
            // let is inline, so this return leaves collectNotifications altogether.
            if (title == null || content == null) return
            if (packageNotifications.keys.contains(notification.packageName)) {
                packageNotifications.getValue(notification.packageName).add(
                    NotificationInfo(
                        title,
                        content,
                        notification.packageName,
                        TimeUtils.formatTime(notification.postTime)
                    )
                )
            } else {
                packageNotifications[notification.packageName] = arrayListOf(
                    NotificationInfo(
                        title,
                        content,
                        notification.packageName,
                        TimeUtils.formatTime(notification.postTime)
                    )
                )
            }
        }
    }

    private val logTag = "tag"

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        //收集通知
        collectNotifications(sbn)
        Log.d(logTag, "onNotificationPosted: $sbn")
        sbn?.notification?.run {
            // getBoolean returns false when the key is absent, and == true also covers null
            // extras.
            val autoCancel = extras?.getBoolean("cssq.clear.notification") == true
            if (autoCancel)
                cancelAllNotifications()
        }
    }

    companion object {
        //通知
        val packageNotifications = LinkedHashMap<String, MutableList<NotificationInfo>>()

        /**
         * Like the map, this set lives in the companion, so it is shared by every listener
         * instance in the process.
         */
        private val collectedKeys = HashSet<String>()
    }
}
