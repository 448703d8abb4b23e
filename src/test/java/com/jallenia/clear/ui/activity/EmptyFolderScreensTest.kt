/*
 * Drives the two empty-folder screens through Robolectric over a shared-storage tree that has two
 * empty folders and one folder holding a file. Each test builds its screen by intent and waits
 * until the screen's list has been filled. It then taps rows and buttons and checks three results:
 * the selection flags, which folders still exist on disk, and what is handed on. For the key scan,
 * what is handed on is the started clean intent and the JSON saved in SettingsStore. For
 * EmptyFileClearActivity, it is the count text and which layout is visible.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.google.gson.Gson
import java.io.File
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
import utils.SettingsStore

/** The two empty-folder screens: the tool box's key scan (KeyEmptyFolderScanActivity) and EmptyFileClearActivity. */
@RunWith(RobolectricTestRunner::class)
class EmptyFolderScreensTest {
    /**
     * The application is used both to build intents and to read, through its shadow, the
     * activities the screens start.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are set again before every test, so each test starts with both empty folders present.
     */
    private lateinit var emptyA: File
    private lateinit var emptyB: File
    /**
     * Holds x.txt, so no scan should treat it as empty; the tests check that it is never listed
     * and never deleted.
     */
    private lateinit var full: File

    @Before
    fun storage() {
        // Registers the external storage directory with Robolectric so the screens' storage
        // lookups find it; the folders below are created inside it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val root = Environment.getExternalStorageDirectory()
        emptyA = File(root, "Old/a").apply { mkdirs() }
        emptyB = File(root, "Old/b").apply { mkdirs() }
        // The write comes after mkdirs, so Docs is not empty when either screen scans.
        full = File(root, "Docs").apply { mkdirs(); File(this, "x.txt").writeText("x") }
    }

    /**
     * The !! throws if the row at that position has no laid-out holder, so this is only used for
     * rows the RecyclerView has bound.
     */
    private fun rowOf(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun keyScan(): KeyEmptyFolderScanActivity {
        // As the tool box's empty-folder entry opens it (OpenKeyEmptyFolderScanAction)
        val screen = Robolectric.buildActivity(KeyEmptyFolderScanActivity::class.java, Intent(app, KeyEmptyFolderScanActivity::class.java)).setup().get()
        // The test does not rely on the list being filled when setup returns; it continues only
        // once both empty folders appear in the adapter's data.
        waitUntil { screen.getAdapter().data.containsAll(listOf(emptyA.path, emptyB.path)) }
        return screen
    }

    private fun emptyFileClear(): EmptyFileClearActivity {
        // No line in the app starts it: started by its intent
        val screen = Robolectric.buildActivity(EmptyFileClearActivity::class.java, Intent(app, EmptyFileClearActivity::class.java)).setup().get()
        // An empty count text means the scan has not reported yet; "0" also ends the wait, which
        // the last test needs.
        waitUntil { screen.binding.tvCount.text.isNotEmpty() }
        return screen
    }

    @Test
    fun theKeyScanListsTheEmptyFoldersAndHandsTheCheckedOnesToTheClean() {
        val screen = keyScan()
        val found = screen.getAdapter().data
        assertFalse(full.path in found)
        // Compared as sets, so order is ignored: every listed folder starts out checked.
        assertEquals(found.toSet(), screen.getAdapter().selectedPaths.toSet())

        val b = found.indexOf(emptyB.path)
        rowOf(screen.binding.recyclerView, b).performClick()
        // Runs pending main-looper work so the row is rebound before its selector state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rowOf(screen.binding.recyclerView, b).findViewById<View>(R.id.iv_selector).isSelected)
        // Keeps the order of found, which matters because the JSON check below compares ordered
        // lists.
        val checked = found - emptyB.path
        screen.binding.stvClean.performClick()

        val clean = shadowOf(app).nextStartedActivity
        assertEquals(RootCleanActivity::class.java.name, clean.component!!.className)
        // The clean screen receives type 2 and the number of checked folders; with emptyB
        // unchecked, that is one less than found.size.
        assertEquals(2, clean.getIntExtra("type", 0))
        assertEquals(checked.size, clean.getIntExtra("count", 0))
        // The checked paths are not sent in the intent but saved as a JSON array under
        // "empty_folder", in the same order as the list.
        assertEquals(Gson().toJson(checked), SettingsStore.get("empty_folder", ""))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withEveryFolderUncheckedTheKeyScanDisablesItsCleanButton() {
        val screen = keyScan()
        // Every row starts checked, so each click unchecks one. With two rows, the button is still
        // clickable before the second click and stops being clickable after it.
        for (row in screen.getAdapter().data.indices) {
            assertTrue(screen.binding.btnDelete.isClickable)
            rowOf(screen.binding.recyclerView, row).performClick()
        }
        assertFalse(screen.binding.btnDelete.isClickable)
    }

    @Test
    fun emptyFileClearDeletesTheCheckedEmptyFoldersAndShowsHowManyWent() {
        val screen = emptyFileClear()
        // The count text is the size of the screen's own dirList, as a decimal string.
        assertEquals(screen.dirList.size.toString(), screen.binding.tvCount.text.toString())
        assertEquals(View.VISIBLE, screen.binding.bottomBar.visibility)
        assertTrue(screen.dirList.all { it.isSelected } && screen.dirList.any { it.path == emptyA.path })
        val b = screen.dirList.indexOfFirst { it.path == emptyB.path }
        rowOf(screen.binding.recyclerView, b).performClick()
        // The row click changes the isSelected flag on the dirList entry itself, not only the
        // row's view.
        assertFalse(screen.dirList[b].isSelected)

        screen.binding.clearButton.performClick()
        // The wait ends when the count text reads one less than dirList's size, which is the state
        // after the deletion of the checked folders.
        waitUntil { screen.binding.tvCount.text.toString() == "${screen.dirList.size - 1}" }
        assertFalse(emptyA.exists())
        // Only checked folders are removed: the unchecked emptyB and the non-empty Docs both
        // survive.
        assertTrue(emptyB.exists() && full.exists())
        assertEquals(View.VISIBLE, screen.binding.finishLayout.visibility)
    }

    @Test
    fun emptyFileClearWithNothingCheckedOnlySaysSoAndWithNoEmptyFolderShowsTheEmptyView() {
        val screen = emptyFileClear()
        for (row in screen.dirList.indices) rowOf(screen.binding.recyclerView, row).performClick()
        screen.binding.clearButton.performClick()
        // With nothing checked, the clear button only shows a toast and removes nothing.
        assertEquals("请选择需要清理的内容", ShadowToast.getTextOfLatestToast())
        assertTrue(emptyA.exists() && emptyB.exists())

        // Putting a file into every listed folder leaves no empty folder, so the fresh screen
        // opened below finds none.
        screen.dirList.forEach { File(it.path, "keep").writeText("k") }
        val clean = emptyFileClear()
        assertEquals("0", clean.binding.tvCount.text.toString())
        assertEquals(View.VISIBLE, clean.binding.emptyView.visibility)
        // With zero folders, the empty view replaces the list and the bottom bar is hidden.
        assertEquals(View.GONE, clean.binding.bottomBar.visibility)
    }
}
