/*
 * Tests MainImageClearActivity's albums over images seeded in the shadow media store and the scan
 * cache under IMAGE_KEY. The first test opens an album through its row, deletes one picked image
 * in SelectImageListActivity and checks that the album count shown on the first screen shrinks.
 * The second clears albumList, runs MainImageReloadCoroutine on the screen as its coroutine scope,
 * and checks the albums it builds from the photos' timestamps and folders. setUp and tearDown
 * prepare and reset the media store around each test.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import app.beltafen.ObservableManager
import app.clear.task.MainImageReloadCoroutine
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class MainImageClearActivityTest {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    /**
     * Both screens keep their list in a view named recycler_view, so this helper serves either
     * one.
     */
    private fun rows(screen: android.app.Activity) = screen.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun anAlbumsPickedImageIsDeletedAndTheAlbumShrinks() {
        val shot1 = MediaDevice.file("Pictures/Screenshots/s1.png")
        val shot2 = MediaDevice.file("Pictures/Screenshots/s2.png")
        val photo = MediaDevice.file("DCIM/Camera/c1.jpg")
        // This file exists on disk but is not in the scan cache, so no album lists it.
        MediaDevice.file("Pictures/Other/o1.jpg")
        MediaDevice.scanned("IMAGE_KEY", shot1, shot2, photo)
        // As the result page's 图片清理 row starts it
        val albums = Robolectric.buildActivity(MainImageClearActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainImageClearActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The three scanned images fall into two albums, Screenshots and Camera.
        assertEquals(2, rows(albums).adapter!!.itemCount)

        rows(albums).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(albums).nextStartedActivity
        assertEquals(SelectImageListActivity::class.java.name, opened.component!!.className)
        // The intent the albums screen produced is reused to build the album page, carrying over
        // whatever extras it set.
        val album = Robolectric.buildActivity(SelectImageListActivity::class.java, opened).setup().get()
        assertEquals("Screenshots", album.mBinding.tvTitle.text.toString())
        // Row 1 of the album is s2.png, as the assertions below confirm.
        rows(album).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        album.findViewById<View>(R.id.btn_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shot1.exists())
        assertFalse(shot2.exists())
        assertEquals(1, rows(album).adapter!!.itemCount)
        // The albums screen, still alive, now shows 1个 for its first row, so the delete on the
        // album page reaches the shared data.
        assertEquals("1个", rows(albums).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.tv_size).text.toString())
    }

    @Test
    fun theReloadSortsShotsIntoCameraSimilarBurstAndScreenshotAlbums() {
        // An epoch time in milliseconds; the camera shots are 2 seconds apart and the screenshot
        // is a minute earlier.
        val noon = 1_700_000_000_000L
        val a = MediaDevice.file("DCIM/Camera/a.jpg", noon)
        val b = MediaDevice.file("DCIM/Camera/b.jpg", noon - 2000)
        val c = MediaDevice.file("DCIM/Camera/c.jpg", noon - 4000)
        val shot = MediaDevice.file("Pictures/Screenshots/s.png", noon - 60_000)
        MediaDevice.scanned("IMAGE_KEY", a, b, c, shot)
        // refreshDisplayInfo runs on every cached image before the screen is built.
        ObservableManager.instance.getFileList("IMAGE_KEY").forEach { it.refreshDisplayInfo() }
        val albums = Robolectric.buildActivity(MainImageClearActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainImageClearActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing albumList leaves the reload as the only source of the albums checked below.
        albums.albumList.clear()
        // No line of the app starts the reload: it runs on the screen, as its constructor asks
        var done = false
        // Six fresh LongRef counters are passed, and done is set only after run returns.
        albums.launch { MainImageReloadCoroutine(albums, Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), Ref.LongRef(),
            Ref.LongRef(), Ref.LongRef()).run(); done = true }
        waitUntil { done }

        // The three camera shots fill 相册 and 相似图片, two of them form a 连拍 album, and the single
        // screenshot forms 截图.
        assertEquals(listOf("相册" to 3, "相似图片" to 3, "连拍" to 2, "截图" to 1), albums.albumList.map { it.name to it.images.size })
        assertEquals("90.0B", albums.findViewById<android.widget.TextView>(R.id.tv_scan_size).text.toString())
        // The four albums built by the reload are the rows the adapter now shows.
        assertEquals(4, rows(albums).adapter!!.itemCount)
    }
}
