/*
 * Tests the shared ObservableManager singleton. startObservable fills the file lists by category
 * key from external storage, MediaStore and installed packages, and startSmsObservable reads the
 * SMS inbox into smsCache. Both run on the manager's own handler threads, so each test idles that
 * thread's looper before checking. DeviceTables serves the media and sms providers, and
 * storageFile lists each written file in MediaStore, so the scan sees what the test created.
 * Because the manager outlives each test, tearDown quits its threads and clears its caches and
 * observers, and setUp runs the same cleanup first.
 */
package app.beltafen

import android.app.AppOpsManager
import android.app.Application
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ObservableManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = ObservableManager.getInstance()
    /**
     * MediaStore's files table, as served by DeviceTables.
     */
    private val files = Uri.parse("content://media/external/file")

    @Before
    fun setUp() {
        tearDown() // other test classes leave the shared manager running
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        // Where the device keeps this app's own package
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.publicSourceDir =
            "/data/app/${app.packageName}-1/base.apk"
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path) // the primary storage volume
        // Both providers use the same class, but each authority gets its own instance and
        // therefore its own rows.
        Robolectric.setupContentProvider(DeviceTables::class.java, "media")
        Robolectric.setupContentProvider(DeviceTables::class.java, "sms")
    }

    @After
    fun tearDown() {
        // What BaseAdActivity.onDestroy does for the file thread; the manager outlives each test.
        manager.handlerThread?.quit()
        manager.handlerThread = null
        manager.smsThread?.quit()
        manager.smsThread = null
        // Clearing the caches keeps one test's results out of the next test.
        manager.fileCache.clear()
        manager.smsCache.clear()
        manager.fileChangeObserver = null
        manager.imageChangeObserver = null
    }

    /** A file under external storage, listed in MediaStore's files table. */
    private fun storageFile(path: String, bytes: Int = 10): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(bytes))
        // Only the _data path is recorded; DeviceTables adds the _id.
        app.contentResolver.insert(files, ContentValues().apply { put("_data", file.absolutePath) })
        return file
    }

    /** The all-files access switch in the device's settings. */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)

    private fun scan() {
        manager.startObservable(app)
        // The scan is posted to observerThread; idling that looper runs the posted work before the
        // checks.
        shadowOf(manager.observerThread!!.looper).idle()
    }

    /**
     * Each entry's name: a file name, or the app's label for APP_KEY.
     */
    private fun names(key: String) = manager.getFileList(key).map { it.name }

    @Test
    fun startObservableFillsTheCachesFromStorageMediaStoreAndInstalledApps() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // The photo is listed only in MediaStore's images table, not in the files table, yet it is
        // still expected under IMAGE_KEY.
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/p.jpg").apply { parentFile!!.mkdirs(); writeText("jpg") }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("_data", photo.absolutePath) })
        // One file per category, each listed in the files table. The file under
        // Android/data/x/cache is expected as clearable cache.
        for (name in listOf("Movies/a.mp4", "Music/b.mp3", "Download/c.zip", "Documents/d.doc", "Documents/e.pdf",
                "Documents/f.ppt", "Documents/g.xls", "Documents/h.txt", "Android/data/x/cache/i.dat")) {
            storageFile(name)
        }
        val apk = File(Environment.getExternalStorageDirectory(), "apps/notes.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        // An installed package whose apk sits in external storage; its label, Notes, is what
        // APP_KEY lists.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"
                publicSourceDir = apk.absolutePath
                sourceDir = apk.absolutePath
                nonLocalizedLabel = "Notes"
            }
        })

        scan()

        // The list holds only Notes, so this app's own package is not among the installed apps.
        assertEquals(listOf("Notes"), names("APP_KEY"))
        assertEquals(listOf("p.jpg"), names("IMAGE_KEY"))
        assertEquals(listOf("a.mp4"), names("MP4_KEY"))
        assertEquals(listOf("b.mp3"), names("MP3_KEY"))
        assertEquals(listOf("c.zip"), names("ZIP_KEY"))
        assertEquals(listOf("d.doc"), names("DOC_KEY"))
        assertEquals(listOf("e.pdf"), names("PDF_KEY"))
        assertEquals(listOf("f.ppt"), names("PPT_KEY"))
        assertEquals(listOf("g.xls"), names("XLS_KEY"))
        assertEquals(listOf("h.txt"), names("TXT_KEY"))
        assertEquals(listOf("i.dat"), names("CLEAR_KEY"))
    }

    @Test
    fun startSmsObservableReadsTheInboxNewestFirst() {
        val inbox = Uri.parse("content://sms/inbox")
        // The rows are inserted out of date order, so the check shows that sorting happened.
        for ((date, body) in listOf("1000" to "old", "3000" to "new", "2000" to "mid")) {
            app.contentResolver.insert(inbox, ContentValues().apply {
                // The values are strings, so DeviceTables sorts the dates as text. Because the
                // numbers have equal length, text order matches numeric order.
                put("address", "10086"); put("date", date); put("body", body)
            })
        }

        manager.startSmsObservable(app)
        // startSmsObservable runs on smsThread, so that looper is the one idled.
        shadowOf(manager.smsThread!!.looper).idle()

        // Newest first: 3000, 2000, then 1000.
        assertEquals(listOf("new", "mid", "old"), manager.smsCache["SMS_KEY"]!!.map { it.content })
        // The address column becomes phone, and body becomes content.
        assertEquals("10086", manager.smsCache["SMS_KEY"]!![0].phone)
    }

    @Test
    fun fileScanKeepsSevenBigFilesAndSkipsMessengerAndMissingFiles() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // Eight videos, all 10 bytes.
        for (i in 1..8) storageFile("Movies/v$i.mp4")
        // This video is listed in MediaStore but sits under tencent/MicroMsg, so it must not
        // appear in the lists.
        storageFile("tencent/MicroMsg/w.mp4")
        // Listed in MediaStore but deleted from disk, so it must be skipped.
        storageFile("Movies/gone.mp4").delete()

        scan()

        assertEquals((1..8).map { "v$it.mp4" }, names("MP4_KEY"))
        // BIG_KEY keeps seven of the eight; with equal sizes, these are v1 to v7.
        assertEquals((1..7).map { "v$it.mp4" }, names("BIG_KEY"))
    }

    @Test
    fun packageFilesAreKeptOnlyWhenAndroidReadsThemAsPackages() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // Copying the app's own apk gives a file that Android can parse as a package.
        File(app.applicationInfo.sourceDir).copyTo(storageFile("Download/real.apk"), overwrite = true) // this app's own package
        // Only ten zero bytes under an .apk name.
        storageFile("Download/broken.apk")

        scan()

        assertEquals(listOf("real.apk"), names("APK_KEY"))
        // The kept entry carries the package name read from the file itself.
        assertEquals(app.packageName, manager.getFileList("APK_KEY")[0].packageName)
    }

    @Test
    fun withoutAllFilesAccessAChangeInMediaStoreRescansTheFiles() {
        // Without all-files access, the manager watches MediaStore for changes.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        scan()
        // Written after the first scan, so only a rescan can find it.
        storageFile("Movies/new.mp4")

        // notifyChange on the files URI is the change the observer waits for.
        app.contentResolver.notifyChange(files, null)
        // Each looper is advanced 100 ms, so work posted there with a delay runs too.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        shadowOf(manager.observerThread!!.looper).idleFor(java.time.Duration.ofMillis(100))

        assertEquals(listOf("new.mp4"), names("MP4_KEY"))
    }

    @Test
    fun anInboxWithoutABodyColumnGivesAnEmptySmsList() {
        // An inbox row without a body value.
        app.contentResolver.insert(Uri.parse("content://sms/inbox"), ContentValues().apply { put("address", "1"); put("date", "1") })

        manager.startSmsObservable(app)
        shadowOf(manager.smsThread!!.looper).idle()

        // Such a row yields no message, but SMS_KEY still maps to an empty list.
        assertEquals(0, manager.smsCache["SMS_KEY"]!!.size)
    }
}
