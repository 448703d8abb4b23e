/*
 * Tests the file shredder screen, opened from the home screen the way the app opens it. Photos are
 * written to external storage and inserted into MediaStore. Videos and audio are put into the
 * shared ObservableManager file cache after the screen has opened. The tabs, pages, select-all
 * button and shred confirmation are then driven by clicks. The cases are: a shred that happens
 * only after confirming, select-all after a shred, videos that arrive late, and the audio page's
 * time filter. MediaDevice prepares the media store before each test and clears it after.
 */
package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.main.MainActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DestroyFileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MediaDevice.mediaStore() // no all-files access: the home tab starts no storage scan

    @After
    fun tearDown() = MediaDevice.clear()

    /**
     * Creates any missing parent folders, writes 10 bytes and returns the File.
     */
    private fun storageFile(path: String): File = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(10))
    }

    /** A photo on storage that MediaStore lists. */
    private fun photo(path: String): File = storageFile(path).also {
        // Inserts a row with the file's path and a JPEG mime type into the external images table,
        // so the image page lists it.
        app.contentResolver.insert(
            Uri.parse("content://media/external/images/media"),
            ContentValues().apply { put("_data", it.path); put("mime_type", "image/jpeg") }
        )
    }

    /** As the home tab's 文件粉碎 opens it, once the images of MediaStore are listed. */
    private fun openShredder(images: Int): DestroyFileActivity {
        // Both are set before MainActivity is built, so its setup sees consent and usage-stats
        // access already granted.
        AdLocalCache.setPrivacyAgree(true)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // func_3 starts the shredder for a result. That intent is taken from
        // nextStartedActivityForResult and used to build the screen.
        home.findViewById<View>(R.id.func_3).performClick()
        val screen = Robolectric.buildActivity(DestroyFileActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent)
            .setup().get()
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s for the image page to list the given number of entries; with 0 the loop
        // ends at once.
        while (screen.imageFragment.showList.size < images && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(50) // the scan posts its redraw right after
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Reads the count label of the tab at the given index; the tests use 0 for images, 1 for
     * videos and 2 for audio.
     */
    private fun tabCount(screen: DestroyFileActivity, tab: Int) =
        screen.binding.layoutTab.getChildAt(tab).findViewById<TextView>(R.id.tv_item_depth_size).text.toString()

    private fun page(screen: DestroyFileActivity) = screen.findViewById<RecyclerView>(R.id.recycler_view)

    /** The clean button, then the shred confirmation's button [id] (tv_confirm or tv_cancel). */
    private fun shred(screen: DestroyFileActivity, id: Int) {
        screen.findViewById<View>(R.id.clean_button).performClick()
        // getLatestDialog() returns the confirmation that the clean button just opened; if none
        // opened, the call on null fails the test.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPickedImageIsShreddedOnlyOnceTheConfirmationIsAccepted() {
        val photo = photo("DCIM/Camera/a.jpg")
        val screen = openShredder(1)

        assertEquals("1", tabCount(screen, 0))
        // With nothing picked, clean only shows a toast and opens no confirmation dialog.
        screen.findViewById<View>(R.id.clean_button).performClick()
        assertEquals("请选择需要粉碎的内容", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        page(screen).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Cancelling keeps the photo. Confirming afterwards shreds it, and the image tab count
        // drops from 1 to 0.
        shred(screen, R.id.tv_cancel)
        assertTrue(photo.exists())
        shred(screen, R.id.tv_confirm)

        assertFalse(photo.exists())
        assertEquals("0", tabCount(screen, 0))
        assertEquals("粉碎成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun afterAShredSelectAllPicksTheRemainingFilesAtOnce() {
        listOf("a", "b", "c").forEach { photo("DCIM/Camera/$it.jpg") }
        val screen = openShredder(3)
        screen.findViewById<View>(R.id.bottom_button).tap()
        // The first row's path is saved before it is unpicked, because it is the file expected to
        // survive.
        val kept = screen.imageFragment.showList[0].path
        page(screen).findViewHolderForAdapterPosition(0)!!.itemView.performClick() // unpicked: the other two are shredded
        shred(screen, R.id.tv_confirm)
        assertEquals(listOf(kept), screen.imageFragment.showList.map { it.path })
        // After the shred, the picked count reads 0个, and the next select-all picks only the
        // surviving file.
        assertEquals("0个", screen.binding.countText.text.toString())

        screen.findViewById<View>(R.id.bottom_button).tap()
        assertEquals(listOf(kept), screen.imageFragment.selectedFiles.map { it.path })
    }

    @Test
    fun videosArriveAfterTheScanAndAllAreShredded() {
        val video = storageFile("Movies/b.mp4")
        // The storage scan lists the video a few seconds after the page opens
        val screen = openShredder(0)
        // The video list goes into the shared cache after the screen has opened. Idling 6 s lets
        // the screen take it up, and the video tab then shows 1.
        ObservableManager.instance.fileCache["MP4_KEY"] =
            CopyOnWriteArrayList(listOf(FileBean().apply { name = video.name; path = video.path; size = 10 }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("1", tabCount(screen, 1))

        // Switches to tab 1, selects all and shreds there. The file leaves the disk, and the
        // MP4_KEY list in the cache becomes empty.
        screen.binding.layoutTab.getChildAt(1).tap()
        screen.findViewById<View>(R.id.bottom_button).performClick()
        shred(screen, R.id.tv_confirm)
        assertFalse(video.exists())
        assertTrue(ObservableManager.instance.getFileList("MP4_KEY").isEmpty())
    }

    @Test
    fun theAudioPagesTimeFilterShowsThatPeriodsFilesAndSelectsThem() {
        // Backdated by 40 days (40 × 86,400,000 ms), so only this file passes the filter chosen
        // below, while new keeps today's time.
        val old = storageFile("Music/old.mp3").apply { setLastModified(System.currentTimeMillis() - 40 * 86_400_000L) }
        val new = storageFile("Music/new.mp3")
        val screen = openShredder(0)
        ObservableManager.instance.fileCache["MP3_KEY"] = CopyOnWriteArrayList(listOf(old, new).map {
            FileBean().apply { name = it.name; path = it.path; lastModified = it.lastModified() }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Index 2 is the audio page; the idle lets it bind before its fragment is read.
        screen.binding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val music = screen.musicFragment
        assertEquals(2, music.displayFiles.size)

        music.requireView().findViewById<View>(R.id.tv_time_filter).performClick()
        // The filter click creates the popup, and the !! fails the test if it did not. The chosen
        // option leaves only the 40-day-old file shown and sets the audio tab count to 1.
        music.popupWindow!!.contentView.findViewById<View>(R.id.popup_but_depth_month_up).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(old.path), music.displayFiles.map { it.path })
        assertEquals("1", tabCount(screen, 2))

        // Select-all on a filtered page picks only the files shown, not the hidden new one.
        screen.findViewById<View>(R.id.bottom_button).performClick()
        assertEquals(listOf(old.path), music.selectedFiles.map { it.path })
    }
}
