/*
 * Tests the big-file cleaning screen end to end against real files in Robolectric's external
 * storage. Each test writes 2048-byte files, opens the screen and waits for its file list to reach
 * the expected count. It then drives selection through row and select-all clicks and the delete
 * button. The files on disk, the list, the select-all state, the button's visibility and the
 * latest toast are all checked. The cases are: deleting checked files, a listed path that can no
 * longer be deleted, select-all, and deleting with nothing checked.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BigFileClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers the default external storage directory with the shadow so the files below can
        // be written into it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
    }

    /**
     * Creates any missing parent folders, writes 2048 zero bytes and returns the File so tests can
     * check its existence later.
     */
    private fun storageFile(path: String): File = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(2048))
    }

    /** As MainFragment's big-file tile starts it; waits for the listing of external storage. */
    private fun openBigFiles(files: Int): BigFileClearActivity {
        val screen = Robolectric.buildActivity(BigFileClearActivity::class.java, Intent(app, BigFileClearActivity::class.java))
            .setup().get()
        // Polls for up to 5 s, sleeping 10 ms between main-looper idles, until at least the given
        // number of files is listed. On timeout it returns anyway, and the caller's assertions
        // then fail.
        val deadline = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (screen.fileList.size < files && System.currentTimeMillis() < deadline)
        // A final idle lets the adapter bind the rows that the last pass posted.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Finds the row view at an adapter position; the !! fails the test if that row has not been
     * laid out.
     */
    private fun row(screen: BigFileClearActivity, position: Int): View =
        screen.findViewById<RecyclerView>(R.id.rv_result).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun checkedBigFilesAreDeletedFromStorageAndTheList() {
        val movie = storageFile("Movies/holiday.mp4")
        val notes = storageFile("Download/notes") // a name without a dot is listed too
        val screen = openBigFiles(2)
        // Only the set of names is asserted, not the order, so the movie's position is looked up
        // by name below.
        assertEquals(setOf("holiday.mp4", "notes"), screen.fileList.map { it.name }.toSet())
        assertEquals(View.VISIBLE, screen.binding.viewBottom.visibility)
        val moviePosition = screen.fileList.indexOfFirst { it.name == "holiday.mp4" }
        assertEquals("holiday.mp4", row(screen, moviePosition).findViewById<TextView>(R.id.tv_name).text.toString())

        // Checking one of the two rows must select it while the select-all icon stays off.
        row(screen, moviePosition).findViewById<View>(R.id.iv_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(row(screen, moviePosition).findViewById<View>(R.id.iv_select).isSelected)
        assertFalse(screen.binding.ivAll.isSelected)
        screen.binding.viewBottom.performClick()

        // Only the checked file is removed: notes stays on disk and in the list, and the success
        // toast is shown.
        assertFalse(movie.exists())
        assertTrue(notes.exists())
        assertEquals(listOf("notes"), screen.fileList.map { it.name })
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCheckedFileThatCannotBeDeletedStaysListed() {
        val movie = storageFile("Movies/holiday.mp4")
        val screen = openBigFiles(1)
        // The listed file is removed after the scan, and the next line turns its path into a
        // non-empty folder, while the screen's list still holds the old entry.
        movie.delete()
        storageFile("Movies/holiday.mp4/part") // the path is now a folder with a file: it cannot be deleted

        screen.binding.tvAll.performClick()
        screen.binding.viewBottom.performClick()

        // The entry that could not be deleted stays in the list, and the failure toast is shown.
        assertEquals(listOf("holiday.mp4"), screen.fileList.map { it.name })
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun selectAllThenDeleteEmptiesTheListAndHidesTheButton() {
        val a = storageFile("Movies/a.mp4")
        val b = storageFile("Music/b.mp3")
        val screen = openBigFiles(2)
        // Select-all turns the all icon on and marks every entry as checked.
        screen.binding.tvAll.performClick()
        assertTrue(screen.binding.ivAll.isSelected)
        assertTrue(screen.fileList.all { it.isChecked })

        screen.binding.viewBottom.performClick()
        assertFalse(a.exists() || b.exists())
        assertTrue(screen.fileList.isEmpty())
        // Once the list is empty, the delete button is set to INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.binding.viewBottom.visibility)
    }

    @Test
    fun deleteWithNothingCheckedKeepsEveryFile() {
        val a = storageFile("Movies/a.mp4")
        val screen = openBigFiles(1)
        // With nothing checked, the button deletes nothing and the list keeps its one entry.
        screen.binding.viewBottom.performClick()
        assertTrue(a.exists())
        assertEquals(1, screen.fileList.size)
    }
}
