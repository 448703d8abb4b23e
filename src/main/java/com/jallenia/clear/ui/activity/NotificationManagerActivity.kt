package com.jallenia.clear.ui.activity

import app.clear.task.ButtonClickListener
import bean.NotificationInfo
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AdapterNotification
import com.jallenia.clear.databinding.ActivityNotificationManagerBinding
import com.jallenia.clear.service.NotificationServices
import com.ralterix.android.tools.calendar.ActivityClickListener

/**
 * Notification clean: lists what NotificationServices collected from the shade. The clean button
 * runs the clean step in ralterix ActivityClickListener kind 4, which clears the collection and
 * ends with CleanFinishCallback.
 */
class NotificationManagerActivity : BaseAdActivity<BaseViewModel<*>, ActivityNotificationManagerBinding>() {

    val adapterDelegate: Lazy<AdapterNotification> = lazy { AdapterNotification(ArrayList()) }

    override fun getLayoutId(): Int = R.layout.activity_notification_manager

    override fun initView() {
        binding.ivBack.setOnClickListener(ButtonClickListener(1, this))
        binding.tvClean.setOnClickListener(ActivityClickListener(4, this))
        binding.recyclerView.adapter = adapterDelegate.value
    }

    override fun loadData() {
        showNotifications()
    }

    private fun showNotifications() {
        val rows = ArrayList<NotificationInfo>()
        NotificationServices.packageNotifications.values.forEach { rows.addAll(it) }
        adapterDelegate.value.setList(rows)
        binding.tvCount.text = "共${rows.size}条通知"
    }

    /** The outcome of the permission request whose callback is FreeApkItemClickListener. */
    fun onPermissionGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            showNotifications()
        }
    }

    companion object {
        /** The screen's back click (ButtonClickListener kind 1): the screen closes. */
        fun handleClick(activity: NotificationManagerActivity) = activity.finish()
    }

    /** Runs when the clean dialog is done: the cleaned screen closes. */
    class CleanFinishCallback(private val activity: NotificationManagerActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }
}
