/*
 * Routes one click to one of three behaviours, chosen by the integer type, and casts target to the
 * class that branch expects. Type 3 closes the location list screen. Type 4 empties the shared
 * notification list, posts a marked notification and opens the cleaning dialog with the adapter's
 * count. Any other type toggles select-all over the file fragment's current filter. If type and
 * the real class of target do not match, the click fails with ClassCastException.
 */
package com.ralterix.android.tools.calendar

import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationCompat

import com.jallenia.clear.adapter.AdapterNotification
import com.jallenia.clear.service.NotificationServices
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.fragment.DestroyFileFragment

import app.dialog.DialogUtils

import java.util.concurrent.CopyOnWriteArrayList

/**
 * type and target are fixed at construction, so one instance serves one button for its whole life.
 */
class ActivityClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            3 -> {
                (target as MainLocationListActivity).finish()
            }
            4 -> {
                val activity = target as NotificationManagerActivity
                val adapterDelegate = activity.adapterDelegate
                val adapter = adapterDelegate.value as AdapterNotification
                // With no notifications in the adapter, nothing is cleared or posted; only the
                // toast is shown.
                if (adapter.data.size > 0) {
                    // The shared packageNotifications list is emptied before anything is posted or
                    // the dialog opens.
                    NotificationServices.packageNotifications.clear()

                    val sdk = Build.VERSION.SDK_INT
                    val notificationManager =
                        activity.getSystemService(NotificationManager::class.java) as NotificationManager
                    val bundle = Bundle().apply {
                        // Every notification posted by this branch carries this boolean in its
                        // extras, on both API paths.
                        putBoolean("cssq.clear.notification", true)
                    }
                    val notification: Notification
                    // API 26 and up need a channel before notify; creating it again with the same
                    // id does not add a second channel.
                    if (sdk >= 26) {
                        val builder_60 = NotificationCompat.Builder(activity, "ID")
                        val icon =
                            builder_60.setSmallIcon(com.cssg.greenclean.R.mipmap.icon_app_logo)
                                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                                .setExtras(bundle)
                                .setPriority(2)

                        notification = icon.build()

                        val channel = android.app.NotificationChannel("ID", "ID", NotificationManager.IMPORTANCE_HIGH)
                        notificationManager.createNotificationChannel(channel)
                        // Posting again with the same id replaces the earlier notification rather
                        // than stacking a new one.
                        notificationManager.notify(11, notification)

                    } else {
                        val builder_61 = NotificationCompat.Builder(activity)
                        val icon =
                            builder_61.setSmallIcon(com.cssg.greenclean.R.mipmap.icon_app_logo)
                                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                                .setPriority(2)
                                .setExtras(bundle)
                        notification = icon.build()


                        notificationManager.notify(1, notification)
                    }
                    activity.supportFragmentManager
                    DialogUtils.showCleanDialog(
                        false,
                        false,
                        true,
                        "通知栏清理中…",
                        "tag_notification",
                        "lottie_notification_clear.json",
                        "lottie_optimize.json",
                        "成功清理" + (adapterDelegate.value as AdapterNotification).data.size + "条通知",
                        null,
                        NotificationManagerActivity.CleanFinishCallback(activity)
                    )
                } else {
                    activity.showToast("暂无通知可清理")
                }
            }
            else -> {
                val fragment = target as DestroyFileFragment
                // The button's own selected flag is the select-all state: each click flips it, and
                // every file in the chosen bucket copies it.
                view.isSelected = !view.isSelected
                // filterIndex picks the bucket: 1 gives sevenDayFiles and 4 gives monthUpFiles,
                // while any value outside 0..4 falls back to allFiles.
                val filesToSelect = when (fragment.filterIndex) {
                    0 -> fragment.allFiles
                    1 -> fragment.sevenDayFiles
                    2 -> fragment.dayFiles
                    3 -> fragment.monthFiles
                    4 -> fragment.monthUpFiles
                    else -> fragment.allFiles
                }
                filesToSelect.forEach {
                    it.selected = view.isSelected

                    fragment.adapter.notifyDataSetChanged()
                }
                // Deselecting installs a fresh empty CopyOnWriteArrayList; selecting makes the
                // chosen bucket the selection.
                fragment.selectedFiles = if (!view.isSelected)
                    CopyOnWriteArrayList()
                else
                    filesToSelect
                // Called after selectedFiles is assigned, so the refresh sees the new selection.
                fragment.updateSelection()
            }
        }
    }
}
