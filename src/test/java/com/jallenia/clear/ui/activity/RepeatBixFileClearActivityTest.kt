/*
 * Tests the duplicate-file screen over files registered with MediaDevice. Files that share a name
 * in different folders form one group, while a file with no namesake forms none. Deleting a
 * checked copy through the confirm dialog removes only that file. open waits for the scan's
 * progress bar to hide before any check.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RepeatBixFileClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * MediaDevice is set up before each test and cleared after it, so scanned files from one test
     * do not carry into the next.
     */
    @Before
    fun device() = MediaDevice.mediaStore()

    @After
    fun clear() = MediaDevice.clear()

    /** As the space tab's duplicate-file entry opens it (SpaceRepeatFileClearAction); waits out the scan's progress. */
    private fun open(): RepeatBixFileClearActivity {
        val screen = Robolectric.buildActivity(RepeatBixFileClearActivity::class.java, Intent(app, RepeatBixFileClearActivity::class.java)).setup().get()
        waitUntil { screen.binding.progressBar.visibility == View.GONE }
        return screen
    }

    @Test
    fun filesOfOneNameInTwoFoldersMakeAGroupAndTheCheckedCopyIsDeleted() {
        val song = MediaDevice.file("Music/song.mp3")
        val copy = MediaDevice.file("Download/song.mp3")
        MediaDevice.scanned("MP3_KEY", song, copy)
        // alone.mp4 shares no name with any other file, so only the song.mp3 pair counts and the
        // group count is 1.
        MediaDevice.scanned("MP4_KEY", MediaDevice.file("Movies/alone.mp4"))
        val screen = open()
        assertEquals(View.VISIBLE, screen.binding.resultLayout.visibility)
        assertEquals("1", screen.binding.tvGroupCount.text.toString())
        val group = screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("song.mp3", group.findViewById<TextView>(R.id.tv_name).text.toString())
        val files = group.findViewById<ViewGroup>(R.id.ll_items)
        assertEquals(2, files.childCount)
        // Each file row shows its full path in tv_name, so the copy's row is found by its path
        // rather than by its position.
        val copyRow = (0 until files.childCount).map { files.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == copy.path }

        copyRow.findViewById<View>(R.id.iv_selector).performClick()
        screen.binding.btnClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        assertFalse(copy.exists())
        assertTrue(song.exists())
        // Once the copy is deleted the group has a single file left, and similarFiles ends up
        // empty.
        assertTrue(screen.similarFiles.isEmpty())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noSharedNameShowsTheEmptyViewAndHidesTheClearButton() {
        MediaDevice.scanned("MP3_KEY", MediaDevice.file("Music/a.mp3"), MediaDevice.file("Music/b.mp3"))
        val screen = open()
        // a.mp3 and b.mp3 have different names, so no group forms and the bottom bar holding the
        // clear button is INVISIBLE.
        assertEquals("0", screen.binding.tvGroupCount.text.toString())
        assertEquals(View.INVISIBLE, screen.binding.bottomLayout.visibility)
    }
}
