/*
 * Tests the notification manager screen, which reads NotificationServices.packageNotifications, a
 * static map from package name to collected notifications. The first test fills that map through
 * the listener service: it creates the service, gives its shadow two active notifications and
 * calls onListenerConnected. The second test writes to the map directly. Because the map is
 * static, tearDown empties it after each test.
 */
package com.jallenia.clear.ui.activity

import android.app.Notification
import android.app.NotificationManager
import app.beltafen.ObservableManager
import bean.NotificationInfo
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.jallenia.clear.service.NotificationServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationManagerActivityTest {
    /**
     * The application context both builds the notifications and gives the NotificationManager that
     * receives the clean notice.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        NotificationServices.packageNotifications.clear() // static: outlives each test
    }

    /**
     * Each notification uses channel ID, and its content text is what a row shows.
     */
    private fun notification(title: String, text: String) =
        Notification.Builder(app, "ID").setContentTitle(title).setContentText(text).build()

    @Test
    fun theScreenListsWhatTheListenerCollectedFromTheShade() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Notification access granted: the system binds the listener, which collects the shade
        val service = Robolectric.buildService(NotificationServices::class.java).create().get()
        // Two packages with one notification each, so the count reads 2.
        shadowOf(service).addActiveNotification("com.chat", 1, notification("Ann", "hello"))
        shadowOf(service).addActiveNotification("com.news", 2, notification("Today", "headline"))
        // onListenerConnected is called directly; the listener then collects the two active
        // notifications into the static map the screen reads.
        service.onListenerConnected()

        // PhoneSpecialFragment's notification row starts it by this intent
        val screen = Robolectric.buildActivity(NotificationManagerActivity::class.java,
            Intent(app, NotificationManagerActivity::class.java)).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // A 2000 px tall layout makes both rows attached children, so childCount covers them.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        assertEquals("共2条通知", screen.findViewById<TextView>(R.id.tv_count).text.toString())
        val shown = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }
        // Rows appear in the order the notifications were added.
        assertEquals(listOf("hello", "headline"), shown)

        screen.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cleanClearsTheCollectionPostsTheCleanNoticeAndClosesAndWithNothingCollectedOnlySaysSo() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Built while the map is empty.
        val empty = Robolectric.buildActivity(NotificationManagerActivity::class.java).setup().get()
        empty.findViewById<android.view.View>(R.id.tv_clean).performClick()
        assertEquals("暂无通知可清理", ShadowToast.getTextOfLatestToast())
        // With nothing to clean, the screen stays open.
        assertFalse(empty.isFinishing)

        // Writes one notification straight into the map, without the service.
        NotificationServices.packageNotifications["com.chat"] = mutableListOf(NotificationInfo("Ann", "hello", "com.chat", "09:00"))
        val screen = Robolectric.buildActivity(NotificationManagerActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.tv_clean).performClick()
        assertTrue(NotificationServices.packageNotifications.isEmpty())
        // The notice is looked up by notification id 11 and must carry the cssq.clear.notification
        // extra.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(11)
        assertTrue(posted.extras.getBoolean("cssq.clear.notification"))
        // The completion text goes to the shared manager's adapter and counts the one cleaned
        // notification.
        assertEquals("成功清理1条通知", ObservableManager.getInstance().adapter!!.completionText)
        assertTrue(screen.isFinishing)
    }
}
