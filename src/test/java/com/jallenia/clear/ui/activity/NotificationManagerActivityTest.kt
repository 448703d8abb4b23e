package com.jallenia.clear.ui.activity

import android.app.Notification
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.jallenia.clear.service.NotificationServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationManagerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        NotificationServices.packageNotifications.clear() // static: outlives each test
    }

    private fun notification(title: String, text: String) =
        Notification.Builder(app, "ID").setContentTitle(title).setContentText(text).build()

    @Test
    fun theScreenListsWhatTheListenerCollectedFromTheShade() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Notification access granted: the system binds the listener, which collects the shade
        val service = Robolectric.buildService(NotificationServices::class.java).create().get()
        shadowOf(service).addActiveNotification("com.chat", 1, notification("Ann", "hello"))
        shadowOf(service).addActiveNotification("com.news", 2, notification("Today", "headline"))
        service.onListenerConnected()

        // PhoneSpecialFragment's notification row starts it by this intent
        val screen = Robolectric.buildActivity(NotificationManagerActivity::class.java,
            Intent(app, NotificationManagerActivity::class.java)).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        assertEquals("共2条通知", screen.findViewById<TextView>(R.id.tv_count).text.toString())
        val shown = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }
        assertEquals(listOf("hello", "headline"), shown)

        screen.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
