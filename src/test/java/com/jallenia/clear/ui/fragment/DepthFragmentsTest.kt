/*
 * Tests the four deep-clean list fragments (images, documents, voice and videos), each hosted in a
 * bare FragmentActivity. setUp and tearDown prepare and reset the MediaDevice media store. Each
 * test creates files and registers them under an ObservableManager key, then hosts a page, selects
 * items and clears them. It waits for the page's list to shrink and checks which files remain on
 * disk. clear() drives the QQClearDialog confirmation, checking its count text and that the dialog
 * closes after either answer.
 */
package com.jallenia.clear.ui.fragment

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.MediaDevice
import com.jallenia.clear.ui.activity.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The deep-clean pages have no host screen in the app: a bare activity hosts them, as a pager would. */
@RunWith(RobolectricTestRunner::class)
class DepthFragmentsTest {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    /**
     * commitNow attaches the page synchronously, and the idle runs its first posted updates, so
     * its views are ready when the function returns.
     */
    private fun <F : Fragment> host(page: F): F {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Polls done for up to five seconds, running main-looper tasks and sleeping 5 ms between
     * checks so background deletion can post back. The last idle applies updates posted after done
     * turned true. On timeout the function returns quietly, and the next assertion fails.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * requireView throws if the fragment has no view yet.
     */
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /** Taps the clear bar; the confirmation names the picked count and is answered with 确定 or 取消. */
    private fun Fragment.clear(bar: Int, count: Int, confirmed: Boolean) {
        view(bar).tap()
        // single() fails unless exactly one QQClearDialog is among the child fragments.
        val dialog = childFragmentManager.fragments.filterIsInstance<QQClearDialog>().single().requireView()
        assertEquals("确定要清理选中的${count}个文件吗？", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(if (confirmed) R.id.tv_confirm else R.id.tv_cancel).tap()
        // Either answer must remove the dialog.
        assertTrue(childFragmentManager.fragments.none { it is QQClearDialog })
    }

    @Test
    fun pickedImagesOfTheFolderGroupsAreDeletedAndSelectAllPicksTheRest() {
        val camera = MediaDevice.file("DCIM/Camera/a.jpg")
        val shot = MediaDevice.file("Pictures/Screenshots/b.png")
        val other = MediaDevice.file("Pictures/Other/c.jpg")
        MediaDevice.scanned("IMAGE_KEY", camera, shot, other)
        val page = host(DepthImageFragment())
        val grid = page.view(R.id.recycler_view) as RecyclerView
        // The three images form two groups, camera and screenshots; the Pictures/Other file
        // belongs to neither, as the later steps show.
        assertEquals(2, grid.adapter!!.itemCount)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the screenshots group comes first
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.view(R.id.ll_clear).isShown)
        page.view(R.id.ll_clear).performClick()
        // Once the screenshot is deleted, one group is left.
        waitUntil { grid.adapter!!.itemCount == 1 }

        assertFalse(shot.exists())
        assertTrue(camera.exists())
        assertTrue(other.exists())
        assertEquals(View.GONE, page.view(R.id.ll_clear).visibility)

        page.view(R.id.iv_select_all).performClick() // select-all picks what is left
        shadowOf(Looper.getMainLooper()).idle()
        // Only the camera image is picked, because the Other file belongs to no group.
        assertEquals(listOf(camera.path), page.selectedList.map { it.path })
        assertTrue(page.view(R.id.ll_clear).isShown)
    }

    @Test
    fun selectAllDocumentsShowsTheirSizeAndClearsThemOnceConfirmed() {
        val doc = MediaDevice.file("Documents/a.doc")
        val pdf = MediaDevice.file("Documents/b.pdf")
        MediaDevice.scanned("DOC_KEY", doc)
        MediaDevice.scanned("PDF_KEY", pdf)
        val page = host(DepthFileFragment())
        page.view(R.id.select_all_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The two registered files together make up the 20B shown.
        assertEquals("已选择20B", (page.view(R.id.clear_text) as TextView).text.toString())

        // Cancelling first shows that nothing is deleted without confirmation.
        page.clear(R.id.clear_layout, 2, confirmed = false)
        assertTrue(doc.exists() && pdf.exists())
        page.clear(R.id.clear_layout, 2, confirmed = true)
        waitUntil { page.files.isEmpty() }

        assertFalse(doc.exists())
        assertFalse(pdf.exists())
        // Cleared files are also dropped from the PDF_KEY list in ObservableManager.
        assertTrue(ObservableManager.instance.getFileList("PDF_KEY").isEmpty())
        assertEquals(View.GONE, page.view(R.id.clear_layout).visibility)
    }

    @Test
    fun pickedVoiceMessagesShowTheirMarkAndAreDeletedOnceConfirmed() {
        val voice = MediaDevice.file("tencent/MicroMsg/WeiXin/msg_${"0".repeat(60)}.amr")
        val kept = MediaDevice.file("Music/QQ/b.mp3")
        MediaDevice.scanned("MP3_KEY", voice, kept)
        val page = host(DepthVoiceFragment())
        val rows = page.view(R.id.recycler_view) as RecyclerView
        // The WeiXin .amr file and the Music/QQ .mp3 file each make a row.
        assertEquals(2, rows.adapter!!.itemCount)

        fun row(at: Int, id: Int) = rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(id)
        row(0, R.id.tv_name).tap() // the WeiXin group comes before QQ; tap() finds the long name whole
        val mark = row(0, R.id.iv_select)
        val shown = Rect()
        // A visible rect as wide as the mark shows that the long name does not clip it.
        assertTrue(mark.isSelected && mark.getGlobalVisibleRect(shown) && shown.width() == mark.width) // whole in its row
        assertFalse(row(1, R.id.iv_select).isSelected)
        page.clear(R.id.ll_clear, 1, confirmed = false)
        assertTrue(voice.exists())
        page.clear(R.id.ll_clear, 1, confirmed = true)
        // One row remains, holding the kept Music/QQ file.
        waitUntil { page.files.size == 1 }

        assertFalse(voice.exists())
        assertTrue(kept.exists())
        assertEquals(View.GONE, page.view(R.id.ll_clear).visibility)
    }

    @Test
    fun allVideosOfTheFolderGroupsAreSelectedAndDeleted() {
        val record = MediaDevice.file("DCIM/Camera/a.mp4")
        val received = MediaDevice.file("tencent/MicroMsg/WeiXin/b.mp4")
        val other = MediaDevice.file("Movies/c.mp4")
        MediaDevice.scanned("MP4_KEY", record, received, other)
        val page = host(DepthVideoFragment())
        // The camera and WeiXin videos form the two groups; Movies/c.mp4 belongs to neither.
        assertEquals(2, (page.view(R.id.recycler_view) as RecyclerView).adapter!!.itemCount)

        page.view(R.id.iv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.view(R.id.ll_clear).performClick()
        // Select-all reaches only the grouped videos, so the page empties while c.mp4 stays on
        // disk.
        waitUntil { page.files.isEmpty() }

        assertFalse(record.exists())
        assertFalse(received.exists())
        assertTrue(other.exists())
        // The MP4_KEY list keeps only the untouched Movies file.
        assertEquals(listOf(other.path), ObservableManager.instance.getFileList("MP4_KEY").map { it.path })
        assertEquals(View.GONE, page.view(R.id.ll_clear).visibility)
    }
}
