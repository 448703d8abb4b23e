/*
 * Runs the SMS clean screens against a provider registered for the sms authority and checks every
 * deletion by reading the inbox ids back. setUp seeds the inbox and resets the stored delete list.
 * It then starts the shared ObservableManager's SMS observation and idles its thread, so that work
 * is done before any screen opens. tearDown stops that thread and clears the cache, since the one
 * shared manager would otherwise carry them into the next test. The tests cover the sender-grouped
 * clean screen, a group's message list and the inbox list with its confirm dialog, including a
 * provider that deletes nothing and a clean confirmed mid-load.
 */
package com.jallenia.clear.ui.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.DeviceTables
import app.beltafen.ObservableManager
import bean.ChildItem
import bean.ExpandableGroup
import bean.SmsGroup
import com.cssg.greenclean.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import util.AppGson
import util.SettingsStore

/** The SMS clean screens over the device's inbox: two messages from 10086 (ids 1, 2) and one from 95588 (id 3). */
@RunWith(RobolectricTestRunner::class)
class SmsClearTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inbox = Uri.parse("content://sms/inbox")
    private val manager = ObservableManager.getInstance()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        Robolectric.setupContentProvider(DeviceTables::class.java, "sms")
        // Rows get ids in insert order: date 3000 is id 1, 2000 is id 2, and the 95588 message is
        // id 3.
        for ((date, address) in listOf("3000" to "10086", "2000" to "10086", "1000" to "95588")) {
            app.contentResolver.insert(inbox, ContentValues().apply {
                put("address", address); put("date", date); put("body", "msg$date")
            })
        }
        // Emptied so that ids stored by an earlier test cannot satisfy this test's checks.
        SettingsStore.put("sms_delete_list", "")
        manager.startSmsObservable(app)
        // Idling the SMS thread's looper runs the observation work queued there before any screen
        // reads the cache.
        shadowOf(manager.smsThread!!.looper).idle()
    }

    @After
    fun tearDown() {
        // The manager is one shared instance: its thread and cache outlive the test unless quit
        // and cleared here.
        manager.smsThread?.quit()
        manager.smsThread = null
        manager.smsCache.clear()
    }

    /**
     * Ids come back in the provider's order; the sequence ends at the first failed moveToNext, and
     * use closes the cursor.
     */
    private fun inboxIds(): List<String> = app.contentResolver.query(inbox, null, null, null, null)!!.use { c ->
        generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("_id")) else null }.toList()
    }

    /** No line starts the SMS clean screen: it is started by its intent. */
    private fun openSmsClear(): MainSmsClearActivity {
        val screen = Robolectric.buildActivity(MainSmsClearActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView makes no view holders until measured and laid out; the layout is
        // phone-sized so every row fits, and without it the lookup below gives null and !! throws.
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun cleaningACheckedSenderDeletesItsMessagesAndShowsTheResult() {
        val screen = openSmsClear()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Two rows, one per sender, over a total of 3 messages.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("3", screen.findViewById<TextView>(R.id.tv_total_count).text)

        // Row 0 is the 10086 sender, as the ids left after the clean show.
        list.row(0).findViewById<View>(R.id.but_select).performClick()
        screen.findViewById<View>(R.id.but_start_clear_ripple).performClick()

        // Only the 95588 message, id 3, remains.
        assertEquals(listOf("3"), inboxIds())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SmsResultActivity::class.java.name, next.component!!.className)
        // clean_count counts messages: 2 for 10086.
        assertEquals(2, next.getIntExtra("clean_count", 0))
        assertTrue(screen.isFinishing)
        // The stored delete list is JSON, so id 2 appears quoted.
        assertTrue((SettingsStore.get("sms_delete_list", "") as String).contains("\"2\""))
    }

    @Test
    fun aSecondCleanKeepsTheIdsOfTheFirstStored() {
        // Each pass opens a new screen and cleans its first row: first 10086 (ids 1 and 2), then
        // the only sender left, 95588 (id 3).
        for (session in 1..2) {
            val screen = openSmsClear()
            screen.findViewById<RecyclerView>(R.id.recycler_view).row(0).findViewById<View>(R.id.but_select).performClick()
            screen.findViewById<View>(R.id.but_start_clear_ripple).performClick()
        }

        val stored = SettingsStore.get("sms_delete_list", "") as String
        // The second save must add to the stored ids, not replace them; the stored text is the
        // failure message.
        assertTrue(stored, listOf("\"1\"", "\"2\"", "\"3\"").all { it in stored })
    }

    @Test
    fun cleaningWithNoSenderCheckedDeletesNothing() {
        val screen = openSmsClear()
        screen.findViewById<View>(R.id.but_start_clear_ripple).performClick()

        // The toast asks to check at least one item, and the inbox is untouched.
        assertEquals("请勾选至少一个文件", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("1", "2", "3"), inboxIds())
    }

    @Test
    fun deletingAGroupsMessagesReachesTheSmsCleanList() {
        // Opened first so the test can check that this screen sees the deletion made on the later
        // one.
        val clean = openSmsClear()
        val stored = SmsGroup().apply {
            // One stored group, 10086, holding messages 1 and 2; position 0 and smsType pick it.
            groups = listOf(ExpandableGroup("10086", mutableListOf(ChildItem("1", "3000", "msg3000"), ChildItem("2", "2000", "msg2000"))))
        }
        SettingsStore.put("smsList", AppGson.get().toJson(stored))
        val intent = Intent(app, CommonSmsListActivity::class.java).putExtra("smsType", "10086").putExtra("position", 0)
        val screen = Robolectric.buildActivity(CommonSmsListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Picking the group's row picks both its messages, so the button reads 清理2条 (clean 2).
        screen.findViewById<RecyclerView>(R.id.rv_sms).row(0).findViewById<View>(R.id.ll_select).performClick()
        assertEquals("清理2条", screen.findViewById<TextView>(R.id.tv_clean).text)
        screen.findViewById<View>(R.id.ll_clean).performClick()

        assertEquals(listOf("3"), inboxIds())
        assertEquals("删除短信成功", ShadowToast.getTextOfLatestToast())
        // The still-open clean screen's total falls from 3 to 1.
        assertEquals("1", clean.findViewById<TextView>(R.id.tv_total_count).text)
    }

    @Test
    fun cleaningAGroupWithNoMessagePickedDeletesNothing() {
        SettingsStore.put("smsList", AppGson.get().toJson(SmsGroup().apply {
            // The group holds one message, id 1, so select-all later reaches 清理1条.
            groups = listOf(ExpandableGroup("10086", mutableListOf(ChildItem("1", "3000", "msg3000"))))
        }))
        val intent = Intent(app, CommonSmsListActivity::class.java).putExtra("smsType", "10086").putExtra("position", 0)
        val screen = Robolectric.buildActivity(CommonSmsListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing is picked, so the click only toasts that no message is selected.
        screen.findViewById<View>(R.id.ll_clean).performClick()

        assertEquals("暂无选中短信", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("1", "2", "3"), inboxIds())
        screen.findViewById<View>(R.id.iv_select_all).performClick() // ClickRouter 2 picks every group
        assertEquals("清理1条", screen.findViewById<TextView>(R.id.tv_clean).text)
    }

    @Test
    fun theInboxListDeletesEveryMessageOnceTheConfirmationIsAccepted() {
        // No line starts the inbox list: it is started by its intent.
        val screen = Robolectric.buildActivity(SmsListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 3 } // the rows are listed one by one off the main thread
        screen.findViewById<View>(R.id.select_all).performClick() // LoanClickDispatcher 6
        assertEquals("清理3条", screen.findViewById<TextView>(R.id.tv_clean).text)
        screen.findViewById<View>(R.id.tv_clean).performClick() // LoanActionDispatcher 7
        // The delete waits for the dialog's confirm; idling then runs the main-thread updates of
        // the list and the label.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), inboxIds())
        assertEquals(0, list.adapter!!.itemCount)
        // With every row gone the label counts 0.
        assertEquals("清理0条", screen.findViewById<TextView>(R.id.tv_clean).text)
    }

    /** An inbox whose provider deletes nothing (as when the app is not the default SMS app). */
    class RefusingInbox : DeviceTables() {
        /**
         * Reports 0 rows deleted, whatever is asked.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun messagesTheInboxRefusesToDeleteStayListed() {
        // Registered for the same sms authority after setUp, so for this test it replaces setUp's
        // provider.
        Robolectric.setupContentProvider(RefusingInbox::class.java, "sms")
        val screen = Robolectric.buildActivity(SmsListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 3 }
        screen.findViewById<View>(R.id.select_all).performClick()
        screen.findViewById<View>(R.id.tv_clean).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A delete of 0 rows is shown as a failure and all three rows stay listed.
        assertEquals("删除短信失败", ShadowToast.getTextOfLatestToast())
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun cleaningWhileTheInboxIsStillListedDeletesThePickedMessages() {
        // Until the main thread runs, the load lists at most the first message: 清理 is confirmed mid-load.
        val screen = Robolectric.buildActivity(SmsListActivity::class.java).create().start().resume().get()
        // Select-all and the confirm run before the main looper is idled, so they act on whatever
        // part of the inbox is listed by then.
        screen.findViewById<View>(R.id.select_all).performClick()
        screen.findViewById<View>(R.id.tv_clean).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Both conditions are needed: the list can be empty while the load is still adding rows.
        waitUntil { screen.smsList.isEmpty() && screen.loadJob.isCompleted }

        // A coroutine job that fails with an exception also reports isCancelled, so false rules
        // out both a cancel and a failure.
        assertFalse(screen.loadJob.isCancelled) // the load ran out without a throw
        // The whole inbox ends deleted, not only the rows listed when the confirm ran.
        assertEquals(emptyList<String>(), inboxIds())
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
