/*
 * Checks three list screens that read their files from the scan's per-type results, which
 * MediaDevice sets up before each test and clears after it. Each test creates files, registers
 * them under scan keys, and opens the screen by intent. It then drives three things: the per-row
 * select icons, tab switches or select-all, and the delete button followed by the confirm dialog.
 * It checks the "selected/total" counter, which files remain on disk, and the VIEW intent that a
 * row tap sends.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import java.io.File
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
import org.robolectric.shadows.ShadowToast

/** The slimming grid's document and audio lists (DocumentActivity, MusicActivity) and the duplicate-file list RepeatFileClearActivity. */
@RunWith(RobolectricTestRunner::class)
class FileListScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = MediaDevice.mediaStore()

    @After
    fun clear() = MediaDevice.clear()

    /**
     * A generic builder, so the same helper opens DocumentActivity, MusicActivity and
     * RepeatFileClearActivity.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Taps the confirm button of the most recent dialog, so it must follow the tap that opens the
     * delete dialog.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

    /** What a row tap hands on: the file through the app's FileProvider. */
    private fun assertOpened(file: File) {
        // nextStartedActivity removes the intent it returns, so each call checks the next started
        // activity.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content", open.data!!.scheme)
        // The content URI's path ends with the file name, which is how the test tells which file
        // was opened.
        assertTrue(open.data!!.path!!.endsWith(file.name))
    }

    @Test
    fun documentsAreListedPerTypeAndTheCheckedOnesOfTheShownTypeAreDeleted() {
        val a = MediaDevice.file("Documents/a.doc")
        val b = MediaDevice.file("Documents/b.doc")
        val c = MediaDevice.file("Documents/c.pdf")
        // Two .doc files go under DOC_KEY and one .pdf under PDF_KEY; each key becomes its own
        // tab.
        MediaDevice.scanned("DOC_KEY", a, b)
        MediaDevice.scanned("PDF_KEY", c)
        // As the slimming grid's 文档 cell opens it
        val screen = open(DocumentActivity::class.java)
        // The counter shows the checked count over the number of files in the shown tab: none of
        // the 2 .doc files is checked yet.
        assertEquals("已选：0/2", screen.binding.tvSelected.text.toString())
        row(screen.binding.recyclerView, 0).findViewById<View>(R.id.iv_select).performClick()
        assertEquals("已选：1/2", screen.binding.tvSelected.text.toString())

        screen.binding.tabLayout.getTabAt(1)!!.select()
        // The tab change takes effect through main-looper work, so the looper is idled before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c.pdf", row(screen.binding.recyclerView, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        // The PDF tab has its own total of 1 and its own count of 0, even though a.doc on the
        // first tab is still checked.
        assertEquals("已选：0/1", screen.binding.tvSelected.text.toString())
        // Tapping the row body, not its select icon, opens the file instead of toggling it.
        row(screen.binding.recyclerView, 0).performClick()
        assertOpened(c)

        screen.binding.tabLayout.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Back on the first tab, the check on a.doc has survived the tab switches, so only a.doc
        // is deleted.
        screen.binding.tvDelete.performClick()
        confirm()
        assertFalse(a.exists())
        assertTrue(b.exists() && c.exists())
        // After the deletion, the tab's total drops from 2 to 1 and the checked count returns to
        // 0.
        assertEquals("已选：0/1", screen.binding.tvSelected.text.toString())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun audioSelectAllThenDeleteEmptiesTheListAndARowOpensItsFile() {
        val a = MediaDevice.file("Music/a.mp3")
        val b = MediaDevice.file("Music/b.mp3")
        MediaDevice.scanned("MP3_KEY", a, b)
        // As the slimming grid's 音频 cell opens it
        val screen = open(MusicActivity::class.java)
        row(screen.binding.recyclerView, 1).performClick()
        assertOpened(b)

        // Select-all checks every file in the list, which gives 2/2.
        screen.binding.ivSelectAll.performClick()
        assertEquals("已选：2/2", screen.binding.tvSelected.text.toString())
        screen.binding.tvDelete.performClick()
        confirm()
        assertFalse(a.exists() || b.exists())
        // Both files are removed from the list, leaving 0/0.
        assertEquals("已选：0/0", screen.binding.tvSelected.text.toString())
    }

    @Test
    fun filesSharingANameAreListedAndTheCheckedOneIsDeleted() {
        val song = MediaDevice.file("Music/song.mp3")
        val copy = MediaDevice.file("Download/song.mp3")
        // Two of the three files share the name song.mp3; other.mp3 has no namesake.
        MediaDevice.scanned("MP3_KEY", song, copy, MediaDevice.file("Music/other.mp3"))
        // copy is also listed under BIG_KEY, yet the count below is still 2, so being listed twice
        // does not count it twice.
        MediaDevice.scanned("BIG_KEY", copy)
        // No line in the app starts it: started by its intent
        val screen = open(RepeatFileClearActivity::class.java)
        // The screen hides its loading view once the duplicate search is done; before that, the
        // list and the text are not final.
        waitUntil { screen.binding.rlLoading.visibility == View.GONE }
        assertEquals("发现2个重复文件", screen.binding.tvInspect.text.toString())
        row(screen.binding.rcvFile, 0).performClick()
        // Row 0 opens whichever file is first in the screen's own list; the test does not assume
        // which one that is.
        assertOpened(File(screen.mFileInformationList[0].path))

        // The row is looked up by path, because the order of the two namesakes in the list is not
        // fixed by this test.
        val copyRow = screen.mFileInformationList.indexOfFirst { it.path == copy.path }
        row(screen.binding.rcvFile, copyRow).findViewById<View>(R.id.iv_selector).performClick()
        screen.binding.btnClear.performClick()
        confirm()
        assertFalse(copy.exists())
        assertTrue(song.exists())
        // After the copy is removed, one duplicate remains in the count.
        assertEquals("发现1个重复文件", screen.binding.tvInspect.text.toString())
    }
}
