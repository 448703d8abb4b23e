/*
 * Drives SlimmingDownFragment inside a bare AppCompatActivity, against files placed through
 * MediaDevice and a storage size faked with ShadowStatFs. The first test checks the largest-files
 * list, opening a row, deleting a selected row through the confirm dialog, and the grid cells that
 * start other screens. The second checks that the grid counts follow files added after opening,
 * and that the notification row first asks for listener access. Each test gets its storage set up
 * in device() and torn down in clear(), and it opens the page only after that setup.
 */
package com.jallenia.clear.ui.fragment

import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.MediaDevice
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.waitUntil
import event.ClearCompletedEvent
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class SlimmingDownFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        MediaDevice.mediaStore()
        // Registers 100 blocks with 90 free and 90 available for the external storage root, so 10
        // of 100 blocks are in use; that is the 10% the first test reads from tvDisPer.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 90, 90)
    }

    @After
    fun clear() = MediaDevice.clear()

    /** Nothing in the app hosts the page: it runs in a plain activity, as its host would show it. */
    private fun open(): SlimmingDownFragment {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a live host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = SlimmingDownFragment()
        // commitNow attaches the fragment at once instead of on a later looper pass, so its views
        // exist for the wait below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits until the loading progress is hidden, then drains the main looper so tasks posted
        // during loading have run before the test reads any view.
        waitUntil { page.mBinding.llsdProgress.visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Uses the bound view holder, so the row must be laid out; findViewHolderForAdapterPosition
     * returns null otherwise and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun thePageListsTheLargestFilesOpensAndDeletesThemAndItsGridOpensTheFileLists() {
        val small = MediaDevice.file("Movies/small.mp4")
        // large gets 4096 bytes so it is the bigger file; the list is expected largest first,
        // hence large at position 0 and small at 1.
        val large = MediaDevice.file("Movies/large.mp4").apply { writeBytes(ByteArray(4096)) }
        MediaDevice.scanned("BIG_KEY", small, large)
        val page = open()
        assertEquals("10%", page.mBinding.tvDisPer.text.toString())
        assertEquals(listOf("large.mp4", "small.mp4"), page.mFileInformationList.map { it.name })
        val files = page.mBinding.rvFileInformation

        // Tapping the row for small.mp4 is expected to start an activity whose data URI path ends
        // with that file name.
        row(files, 1).performClick()
        assertTrue(shadowOf(app).nextStartedActivity.data!!.path!!.endsWith("small.mp4"))
        // Selects only large.mp4, so the removal below must delete it and leave small.mp4 both on
        // disk and in the list.
        row(files, 0).findViewById<View>(R.id.iv_selector).performClick()
        page.mBinding.tvRemove.performClick()
        // The removal happens only after the confirm button of the dialog that tvRemove opens is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(large.exists())
        assertTrue(small.exists())
        assertEquals(listOf("small.mp4"), page.mFileInformationList.map { it.name })
        assertEquals("删除10.000B", page.mBinding.tvRemove.text.toString())

        // Cells 3, 4 and 7 of rvSlimming map to the music, document and APK cleaner screens;
        // nextStartedActivity takes each intent off the queue, so every pass sees only its own
        // tap.
        for ((cell, target) in listOf(3 to MusicActivity::class.java, 4 to DocumentActivity::class.java, 7 to ApkCleanerActivity::class.java)) {
            row(page.mBinding.rvSlimming, cell).performClick()
            assertEquals(target.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun countsFollowTheScanAndTheNotificationRowAsksForAccessThenRunsItsScan() {
        val page = open()
        // No files are scanned before opening, so nothing is listed and the remove bar stays
        // invisible.
        assertEquals(View.INVISIBLE, page.mBinding.llRemove.visibility)
        // The scan lists later files: the grid reads them 2 s after the page resumed, and the documents on the scan's end event
        MediaDevice.scanned("MP3_KEY", MediaDevice.file("Music/a.mp3"))
        MediaDevice.scanned("PDF_KEY", MediaDevice.file("Docs/a.pdf"), MediaDevice.file("Docs/b.pdf"))
        // Advances main-looper time by two seconds so the delayed grid read runs; cell 3 then
        // counts the one MP3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, page.mSlimmingDownList[3].count)
        // Posting the scan's end event makes cell 4 count both PDFs.
        EventBus.getDefault().post(ClearCompletedEvent(0, 0))
        assertEquals(2, page.mSlimmingDownList[4].count)

        page.mBinding.rlNotice.performClick()
        // Without notification listener access the tap shows a dialog and starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        // enabled_notification_listeners holds package/class names of enabled listeners; an entry
        // under this app's package is what the second tap is expected to treat as granted access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/x.Listener")
        page.mBinding.rlNotice.performClick()
        // Ten seconds of looper time let the scan run before the NotificationManagerActivity start
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(NotificationManagerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
