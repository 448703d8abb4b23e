/*
 * Drives the root-directory clean screen through its real starts and checks the intent it starts
 * once it finishes. The clean screen is started either from the scan screen's own intent or from
 * an intent built with the extras a scan sends. Every test runs between MediaDevice.mediaStore()
 * and MediaDevice.clear(). The cleaned entries come from JSON path lists saved under root_cache or
 * empty_folder. The result intent carries launch_type and clean_count.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import com.google.gson.Gson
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
import util.SettingsStore

@RunWith(RobolectricTestRunner::class)
class RootCleanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = MediaDevice.mediaStore()

    @After
    fun clear() = MediaDevice.clear()

    /** Runs a screen the way the previous one started it, until it leaves; gives what it started. */
    private fun <T : android.app.Activity> run(type: Class<T>, intent: Intent, done: (T) -> Boolean): Intent {
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        waitUntil { done(screen) }
        // nextStartedActivity hands back and removes the oldest unread intent the application
        // started, so a start made earlier by the same screen would be returned instead of the
        // last one.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theRootScanFindsCacheFilesAndTheCleanDeletesThemAndReportsTheirSize() {
        val cached = MediaDevice.file("Android/data/com.example.notes/cache/c.tmp")
        val kept = MediaDevice.file("Download/keep.txt")

        // As the space tab's root-scan entry opens it (SpaceRootScanAction)
        val clean = run(RootScanActivity::class.java, Intent(app, RootScanActivity::class.java)) { screen ->
            val button = screen.findViewById<View>(R.id.stv_clean)
            // waitUntil polls this lambda, so it acts as well as tests: while the button is
            // disabled it returns false and the scan goes on; once enabled it clicks and returns
            // true, ending the wait.
            button.isEnabled.also { if (it) button.performClick() }
        }
        // The scan's click started the clean screen; that same intent, with whatever extras the
        // scan put on it, is then used to run the clean screen.
        assertEquals(RootCleanActivity::class.java.name, clean.component!!.className)

        val result = run(RootCleanActivity::class.java, clean) { it.isFinishing }

        // Only the file under an app's cache folder goes; the download outside any cache folder
        // must stay.
        assertFalse(cached.exists())
        assertTrue(kept.exists())
        assertEquals(CleanResultActivity::class.java.name, result.component!!.className)
        // launch_type 1 marks a root clean for the result page; clean_count is in bytes, 10 here
        // for the one deleted file.
        assertEquals(1, result.getIntExtra("launch_type", 0))
        assertEquals(10L, result.getLongExtra("clean_count", 0))
    }

    /** A cache entry that cannot be deleted (a folder with a file in it) is not counted as freed. */
    @Test
    fun aCacheEntryThatCannotBeDeletedIsNotCountedAsFreed() {
        val cached = MediaDevice.file("Android/data/com.example.notes/cache/c.tmp")
        // The folder still holds d.tmp, so deleting it as one entry fails and it stays on disk.
        val folder = MediaDevice.file("Android/data/com.example.notes/cache/sub/d.tmp").parentFile!!
        SettingsStore.put("root_cache", Gson().toJson(listOf(cached.path, folder.path))) // what RootScanActivity saves
        // The extras copy a root clean's start: type 1 and a count of 2 entries.
        val intent = Intent(app, RootCleanActivity::class.java).putExtra("title", "根目录清理").putExtra("type", 1)
            .putExtra("count", 2).putExtra("lottie", "lottie_clear.json")

        val result = run(RootCleanActivity::class.java, intent) { it.isFinishing }

        assertTrue(folder.exists())
        // Only c.tmp's 10 bytes are counted; the folder whose delete failed adds nothing, though
        // the sent count was 2.
        assertEquals(10L, result.getLongExtra("clean_count", 0))
    }

    @Test
    fun anEmptyStorageGivesAnEmptyCleanAndTheCleanPhoneResult() {
        // The only file lies outside every cache folder, so the scan finds nothing to clean.
        MediaDevice.file("Download/keep.txt")
        val clean = run(RootScanActivity::class.java, Intent(app, RootScanActivity::class.java)) { screen ->
            val button = screen.findViewById<View>(R.id.stv_clean)
            button.isEnabled.also { if (it) button.performClick() }
        }
        val result = run(RootCleanActivity::class.java, clean) { it.isFinishing }

        // A default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0L, result.getLongExtra("clean_count", -1))
        // The result page is built from the clean screen's intent to check its text for a count of
        // 0: no root directory to clean, the phone is clean.
        val page = Robolectric.buildActivity(CleanResultActivity::class.java, result).setup().get()
        assertEquals("暂无可清理根目录\n手机很干净", page.findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun theEmptyFolderCleanDeletesTheSavedFoldersAndCountsThem() {
        // Each folder is made by creating x inside it and deleting x again, which leaves the
        // folder empty.
        val folders = listOf("Empty/a", "Empty/b").map { MediaDevice.file("$it/x").parentFile!!.apply { File(this, "x").delete() } }
        // What KeyEmptyFolderScanActivity saves and sends
        SettingsStore.put("empty_folder", Gson().toJson(folders.map { it.path }))
        val intent = Intent(app, RootCleanActivity::class.java).putExtra("title", "空文件夹清理").putExtra("type", 2)
            .putExtra("count", 2).putExtra("lottie", "lottie_anim_empty_clean.json")

        val result = run(RootCleanActivity::class.java, intent) { it.isFinishing }

        assertTrue(folders.none { it.exists() })
        assertEquals(2, result.getIntExtra("launch_type", 0))
        // For type 2, clean_count counts folders, two here, not bytes.
        assertEquals(2L, result.getLongExtra("clean_count", 0))
    }
}
