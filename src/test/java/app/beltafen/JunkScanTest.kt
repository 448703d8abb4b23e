/*
 * Runs the WeChat and QQ junk scans on files written under Robolectric's external storage and
 * checks what each category reports. Results come through two channels. The report lambda records
 * each category's file names and total bytes in found, and the handler records each message's
 * FileMsg key or, for other messages, its what code. The map passed to startScan names categories
 * to skip. finish waits for the scan job while running main-looper work, so anything posted to the
 * main thread is in place before the checks.
 */
package app.beltafen

import android.app.AppOpsManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.jallenia.clear.bean.FileMsg
import com.jallenia.clear.ui.activity.GlowStickActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The WeChat and QQ folder scans as the clean screens start them, on a screen of the app. */
@RunWith(RobolectricTestRunner::class)
class JunkScanTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ties the test uid to this package, which uid-and-package permission checks need, and
     * registers the primary storage volume.
     */
    private val device = shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName).also {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path) // the primary storage volume
    }
    private val host = Robolectric.buildActivity(GlowStickActivity::class.java).setup().get()
    private val messages = mutableListOf<Any>()
    /**
     * Returning true marks every message as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { messages += (it.obj as? FileMsg)?.key ?: it.what; true }
    private val found = linkedMapOf<String, Pair<List<String>, Long>>()
    /**
     * Files arrive either as File or, through a granted folder tree, as DocumentFile; only their
     * names are kept.
     */
    private val report = { key: String, files: CopyOnWriteArrayList<*>, size: Long ->
        found[key] = files.map { (it as? File)?.name ?: (it as androidx.documentfile.provider.DocumentFile).name!! } to size
    }

    private fun storageFile(path: String, bytes: Int) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /**
     * Keeps draining the main looper while the background job runs, with short sleeps so the job
     * can progress. It drains once more at the end for anything posted as the job completed.
     */
    private fun finish(job: Job) {
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weChatScanFindsTheAccountAndCacheFoldersButSkipsTheGivenKeys() {
        // All-files access lets the WeChat scan read the folders directly.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val account = "Android/data/com.tencent.mm/MicroMsg/0123456789abcdef"
        // Four known subfolders under the hex-named folder make it count as an account folder.
        for (dir in listOf("image2", "video", "voice2", "emoji")) storageFile("$account/$dir/a/f-$dir", 10)
        // Three known folders do not make an account folder
        for (dir in listOf("image2", "video", "sns")) storageFile("Android/data/com.tencent.mm/MicroMsg/backup/$dir/b-$dir", 10)
        storageFile("Android/data/com.tencent.mm/cache/c1", 100)
        storageFile("Android/data/com.tencent.mm/MicroMsg/xlog/c2.xlog", 50)
        storageFile("Pictures/WeiXin/saved.jpg", 7)
        // Only the .jpg under Pictures/WeiXin counts as a saved image.
        storageFile("Pictures/WeiXin/notes.txt", 7)

        // 2 selects the WeChat scan, and WX_MP4_KEY in the map is skipped.
        finish(CleanScanner.startScan(2, host, mapOf("WX_MP4_KEY" to ""), handler, report))

        // Cache files come from both the cache folder and xlog, giving 100 + 50 = 150 bytes. The
        // names are sorted because their order is not fixed.
        assertEquals(listOf("c1", "c2.xlog") to 150L, found["WX_CACHE_KEY"]!!.let { it.first.sorted() to it.second })
        assertEquals(listOf("saved.jpg") to 7L, found["WX_IMAGE_KEY"])
        // Only the account folder's image2 file counts as a chat image; the one in backup does
        // not.
        assertEquals(listOf("f-image2") to 10L, found["WX_CHAT_IMAGE_KEY"])
        // sns exists only in the non-account folder, so the category is reported empty with 0
        // bytes.
        assertEquals(listOf<String>() to 0L, found["WX_SNS_CACHE_KEY"])
        assertEquals(null, found["WX_MP4_KEY"])
        // The scan ends with a plain message whose what is -122, after its six keyed ones.
        assertEquals(-122, messages.last())
        assertEquals(6, messages.count { it is String }) // video is skipped
    }

    @Test
    fun weChatScanWithoutTheFolderReportsTheMissingGrant() {
        // With no files and no all-files access, the missing grant shows as -121, ahead of the
        // final -122.
        finish(CleanScanner.startScan(2, host, null, handler, report))
        assertEquals(listOf<Any>(-121, -122), messages)
    }

    @Test
    fun qqScanReportsEachCategoryAndTheVoicesOfEachAccount() {
        storageFile("Android/data/com.tencent.mobileqq/Tencent/MobileQQ/head/h1", 30)
        // ptt under an account-number folder holds that account's voices.
        storageFile("Android/data/com.tencent.mobileqq/Tencent/MobileQQ/12345/ptt/v.amr", 20)
        storageFile("Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic/p.jpg", 5)

        // 1 selects the QQ scan, started here through ClearTaskLauncher, and the chat image
        // category is skipped.
        finish(ClearTaskLauncher.startScan(1, host, mapOf("QQ_CHAT_IMAGE_KEY" to ""), handler, report))

        assertEquals(listOf("h1") to 30L, found["QQ_IMAGE_PHOTO_CACHE_KEY"])
        assertEquals(listOf("v.amr") to 20L, found["QQ_MP3_KEY"])
        assertEquals(null, found["QQ_CHAT_IMAGE_KEY"])
        // Two keyed messages arrive in scan order, followed by -112.
        assertEquals(listOf<Any>("QQ_IMAGE_PHOTO_CACHE_KEY", "QQ_MP3_KEY", -112), messages)
    }
}
