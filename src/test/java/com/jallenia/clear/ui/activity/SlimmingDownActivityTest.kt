/*
 * Checks the slimming screen: its used-space percentage from shadowed storage stats, and its list
 * of the largest files scanned under BIG_KEY with deleting a checked one. It also checks its grid
 * of file-type cells and the one-key slimming button, both with usage access granted and without
 * it. Every test fakes storage with 20 of 100 blocks free. Each test opens the screen through
 * open, which returns only once the big-file progress bar is gone and the main looper has run what
 * was posted.
 */
package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import java.io.File
import java.time.Duration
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
class SlimmingDownActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A device with 20 of its 100 storage blocks free. */
    @Before
    fun device() {
        MediaDevice.mediaStore()
        // Block count 100, free 20, available 20: used space is (100 − 20) / 100, shown as 80%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 20, 20)
    }

    @After
    fun clear() = MediaDevice.clear()

    /** No line in the app starts it: started by its intent; waits out the big-file progress. */
    private fun open(): SlimmingDownActivity {
        val screen = Robolectric.buildActivity(SlimmingDownActivity::class.java, Intent(app, SlimmingDownActivity::class.java)).setup().get()
        // The bar's going away marks the big-file load as done; idling afterwards runs whatever
        // was posted to the main thread by then.
        waitUntil { screen.binding.pbBigFile.visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * The row must already be laid out; otherwise the view holder is null and !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theScreenShowsTheUsedSpaceListsTheSixLargestFilesAndDeletesTheCheckedOne() {
        // f1 to f7 hold 1 to 7 KB, so by size they rank in reverse order of their numbers.
        val files = (1..7).map { kb -> MediaDevice.file("Movies/f$kb.mp4").apply { writeBytes(ByteArray(kb * 1024)) } }
        MediaDevice.scanned("BIG_KEY", *files.toTypedArray())
        val screen = open()
        assertEquals("80%", screen.binding.tvUsedPercent.text.toString())
        // Only six rows, f7 down to f2, largest first; f1, the smallest, is left out.
        assertEquals((7 downTo 2).map { "f$it.mp4" }, screen.fileInfoList.map { it.name })
        assertEquals(View.VISIBLE, screen.binding.tvDelete.visibility)

        // Row 0 is f7, the largest file.
        row(screen.binding.rvBigFile, 0).findViewById<View>(R.id.iv_selector).performClick()
        assertTrue(screen.fileInfoList[0].isSelected)
        screen.binding.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // files[6] is f7; the other six stay on disk and the list drops from six rows to five.
        assertFalse(files[6].exists())
        assertTrue(files.take(6).all(File::exists))
        assertEquals(5, screen.fileInfoList.size)
    }

    @Test
    fun threeBigFilesAreAllListed() {
        MediaDevice.scanned("BIG_KEY", *(1..3).map { MediaDevice.file("Movies/f$it.mp4") }.toTypedArray())
        assertEquals(3, open().fileInfoList.size)
    }

    @Test
    fun theGridOpensTheFileListsOfItsCells() {
        val screen = open()
        val grid = screen.binding.rvSlimming
        // Cells count from 0 in the grid's adapter; each click's intent is read and removed, so
        // every pass checks only the start its own click made.
        for ((cell, target) in listOf(3 to MusicActivity::class.java, 4 to DocumentActivity::class.java, 7 to ApkCleanerActivity::class.java)) {
            row(grid, cell).performClick()
            assertEquals(target.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun oneKeySlimmingWithNotificationAccessRunsTheScanThenOpensTheNotificationClean() {
        // Grants usage-stats access for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The setting lists enabled listeners as package/class; an entry in this app's package
        // stands for notification access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/x.Listener")
        val screen = open()
        // Drops the intents started while opening, so the next one read comes from the button.
        shadowOf(app).clearNextStartedActivities()
        screen.binding.btnOneKeySlimming.performClick()
        // Ten seconds of main-looper time let the timed slimming run through before the next start
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NotificationManagerActivity::class.java.name, next.component!!.className)
        assertEquals("reward", next.getStringExtra("adType"))
    }

    @Test
    fun oneKeySlimmingWithoutUsageAccessAsksForItFirstAndAnEmptyScanHidesTheDeleteButton() {
        val screen = open()
        // Nothing was scanned under BIG_KEY here, so the big-file header stays invisible.
        assertEquals(View.INVISIBLE, screen.binding.bigFileHeader.visibility)
        shadowOf(app).clearNextStartedActivities()
        screen.binding.btnOneKeySlimming.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without usage access the button only shows a dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
