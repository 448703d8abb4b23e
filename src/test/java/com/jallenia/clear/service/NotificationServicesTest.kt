/*
 * Checks how NotificationServices fills its shared packageNotifications map from the shade, both
 * when the listener connects and when a notification is posted. It also checks that a marked
 * notification from the com.cssg.greenclean package clears the shade. post() adds a notification
 * through the shadow and returns the StatusBarNotification the service itself lists, so the
 * listener receives the same objects it reports as active.
 */
package com.jallenia.clear.service

import android.app.Notification
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import bean.NotificationInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationListenerService
import utils.TimeUtils

@RunWith(RobolectricTestRunner::class)
class NotificationServicesTest {
    private val service = Robolectric.buildService(NotificationServices::class.java).create().get()

    @Before
    fun setUp() {
        NotificationServices.packageNotifications.clear() // static: outlives each test
    }

    /**
     * Passing null for both, as the marker test does, gives a notification with no content title
     * or text.
     */
    private fun notification(title: String?, text: String?, extras: Bundle = Bundle()): Notification {
        val builder = Notification.Builder(RuntimeEnvironment.getApplication(), "ID").addExtras(extras)
        title?.let { builder.setContentTitle(it) }
        text?.let { builder.setContentText(it) }
        return builder.build()
    }

    /** Puts a notification in the shade and returns it as the listener sees it. */
    private fun post(pkg: String, id: Int, notification: Notification) =
        shadowOf(service).addActiveNotification(pkg, id, notification).let { key ->
            service.activeNotifications.first { it.key == key }
        }

    @Test
    fun connectingCollectsActiveNotificationsWithTitleAndText() {
        val first = post("com.chat", 1, notification("Ann", "hello"))
        post("com.chat", 2, notification("Bob", "hi"))
        post("com.news", 3, notification("Today", "headline"))
        post("com.music", 4, notification("Playing", null)) // no text: skipped
        // Taken as a baseline so the assertion counts only the rebind that this connection
        // requests.
        val rebinds = ShadowNotificationListenerService.getRebindRequestCount()

        service.onListenerConnected()

        assertEquals(rebinds + 1, ShadowNotificationListenerService.getRebindRequestCount())
        val collected = NotificationServices.packageNotifications
        // Packages keep the order they were first seen in, and com.music is absent because its
        // notification has no text.
        assertEquals(listOf("com.chat", "com.news"), collected.keys.toList())
        assertEquals(
            NotificationInfo("Ann", "hello", "com.chat", TimeUtils.formatTime(first.postTime)),
            collected.getValue("com.chat")[0]
        )
        assertEquals(listOf("Ann", "Bob"), collected.getValue("com.chat").map { it.title })
    }

    @Test
    fun connectingAgainDoesNotCollectTheSameNotificationTwice() {
        post("com.chat", 1, notification("Ann", "hello"))
        service.onListenerConnected()
        // The second connect sees the same active notification again and must not add it twice.
        service.onListenerConnected()
        assertEquals(listOf("Ann"), NotificationServices.packageNotifications.getValue("com.chat").map { it.title })
    }

    @Test
    fun styledTitleAndTextAreCollected() {
        // Bold over the first character makes title and text Spanned, so comparing them with plain
        // strings only passes if they are converted when collected.
        val bold = { text: String -> SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, 1, 0) } }
        val styled = Notification.Builder(RuntimeEnvironment.getApplication(), "ID")
            .setContentTitle(bold("Ann")).setContentText(bold("hello")).build()
        post("com.chat", 1, styled)
        service.onListenerConnected()
        assertEquals(listOf("Ann" to "hello"), NotificationServices.packageNotifications.getValue("com.chat").map { it.title to it.content })
    }

    @Test
    fun postedNotificationIsCollectedAndTheCleanMarkerClearsTheShade() {
        service.onNotificationPosted(post("com.chat", 1, notification("Ann", "hello")))
        // An ordinary posting leaves the shade as it is and is collected.
        assertEquals(1, service.activeNotifications.size)
        assertEquals("hello", NotificationServices.packageNotifications.getValue("com.chat")[0].content)

        // The marker is a true boolean extra under "cssq.clear.notification". Posted from
        // com.cssg.greenclean, it removes every active notification, and its empty title and text
        // keep it out of the map.
        val marker = Bundle().apply { putBoolean("cssq.clear.notification", true) }
        service.onNotificationPosted(post("com.cssg.greenclean", 11, notification(null, null, marker)))

        assertEquals(0, service.activeNotifications.size)
        assertEquals(listOf("com.chat"), NotificationServices.packageNotifications.keys.toList())
    }
}
