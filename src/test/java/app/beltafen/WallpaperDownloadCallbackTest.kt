/*
 * Runs WallpaperDownloadCallback's completion step and checks what it leaves behind. That covers
 * the copy in the select folder, named from the md5 and the target, and the md5 saved in
 * SettingsStore. It also covers the bitmaps recorded on the shadow WallpaperManager and the
 * message handed to the callback's lambda. Each test first writes a real PNG into the downloader's
 * folder with downloaded, then calls complete, which builds the callback and turns the main looper
 * until a message arrives. An empty message marks success. The folders persist between tests, so
 * each test deletes or blocks the paths it depends on.
 */
package app.beltafen

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.SettingsStore
import java.io.File
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class WallpaperDownloadCallbackTest {
    /**
     * setup() carries the activity through create, start and resume, so it can serve as the
     * context for WallpaperManager and the callback.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The downloader singleton supplies the two folders used below: DOWNLOAD_DIR_PATH for the
     * fresh download and DOWNLOAD_SELECT_DIR_PATH for the named copies.
     */
    private val folders = AriaDownloadManagement.getInstance()
    /**
     * The shadow keeps the bitmap set for each flag, so the tests can read back which screen
     * received a picture.
     */
    private val wallpapers = shadowOf(WallpaperManager.getInstance(activity))

    /** A finished download of a 64×48 picture, as the downloader leaves it. */
    private fun downloaded(name: String) = File(folders.DOWNLOAD_DIR_PATH, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Returns whatever the callback passes to its message lambda. The file name "w.png" must match
     * what downloaded writes, or the callback finds no file.
     */
    private fun complete(success: Boolean, target: WallpaperTarget, md5: String): String {
        var message: String? = null
        // The extension goes in as a Ref.ObjectRef holding ".png", which is the suffix the copies
        // carry, as in abc_desktop.png.
        val extension = Ref.ObjectRef<String>().apply { element = ".png" }
        WallpaperDownloadCallback("w.png", target, md5, extension, { message = it }, activity).onDownloadComplete(success)
        // The message can arrive after work off the main thread, so the loop sleeps 20 ms and
        // drains the main looper each round, for at most 10 seconds; if nothing comes, message!!
        // throws and the test fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (message == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return message!!
    }

    private fun selected(name: String) = File(folders.DOWNLOAD_SELECT_DIR_PATH, name).exists()

    @Test
    fun aDownloadedPictureBecomesTheHomeScreenWallpaper() {
        downloaded("w.png")
        // With target DesktopWallpaper and md5 "abc", success means abc_desktop.png in the select
        // folder, "abc" under SAVE_DESKTOP_MD5, a 64-pixel-wide system bitmap and no lock bitmap.
        assertEquals("", complete(true, WallpaperTarget.DesktopWallpaper, "abc"))
        assertTrue(selected("abc_desktop.png"))
        assertEquals("abc", SettingsStore.get("SAVE_DESKTOP_MD5", ""))
        assertEquals(64, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aFailedDownloadOrAMissingFileSetsNothing() {
        File(folders.DOWNLOAD_DIR_PATH, "w.png").delete() // the folders outlive a test, as they outlive a screen
        // With success false, the failure message comes back even though no file exists.
        assertEquals("下载失败！", complete(false, WallpaperTarget.LockWallpaper, "abc"))
        // With success true but no w.png on disk, the file-operation message comes back.
        assertEquals("文件操作失败！", complete(true, WallpaperTarget.LockWallpaper, "abc"))
        // A copy that fails (a folder with a file in it at the target path) is reported too
        downloaded("w.png")
        // A non-empty directory at abc_lock.png makes the copy to that path fail.
        val blocker = File(folders.DOWNLOAD_SELECT_DIR_PATH, "abc_lock.png").apply { mkdirs(); resolve("x").writeText("x") }
        assertEquals("文件操作失败！", complete(true, WallpaperTarget.LockWallpaper, "abc"))
        // Removed afterwards so later copies to that name can succeed.
        blocker.deleteRecursively()
        // None of the three failures set a lock bitmap or saved SAVE_LOCK_MD5.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertEquals("", SettingsStore.get("SAVE_LOCK_MD5", ""))
    }

    @Test
    fun bothScreensGetItAndTheCopiesOfTheFormerPictureGo() {
        downloaded("w.png")
        // Both runs reuse the same w.png; the second, with md5 "new", must leave only the new_
        // copies and remove old_desktop.png and old_lock.png.
        assertEquals("", complete(true, WallpaperTarget.DesktopAndLockWallpaper, "old"))
        assertEquals("", complete(true, WallpaperTarget.DesktopAndLockWallpaper, "new"))
        assertTrue(selected("new_desktop.png") && selected("new_lock.png"))
        assertFalse(selected("old_desktop.png") || selected("old_lock.png"))
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
