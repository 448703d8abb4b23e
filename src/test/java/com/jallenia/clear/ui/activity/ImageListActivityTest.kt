/*
 * Checks ImageListActivity, which reads its album from SettingsStore under "imageList" and the
 * album index from the "position" extra. The open helper writes a one-album JSON, starts the
 * screen, and waits until the adapter shows every image, or the empty view when there are none.
 * The tests then pick images by row or with select-all, confirm the delete, and check the files on
 * disk, the adapter size, the toasts and the select-all label.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.AlbumModel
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageListActivityTest {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    /** As the image-clean list's 截图 row starts it: the album stored as JSON under "imageList". */
    private fun open(vararg images: File): ImageListActivity {
        // The album's count field is set to the number of images, and each FileBean carries the
        // file's path and current length.
        val album = AlbumModel("截图", images.size, images.map { FileBean().apply { path = it.path; size = it.length() } }.toMutableList())
        // The album must be stored before the activity is built, because the screen reads it while
        // it starts.
        storage.SettingsStore.put("imageList", util.ObjectUtils.toJson(album))
        val screen = Robolectric.buildActivity(ImageListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImageListActivity::class.java)
                .putExtra("type", "image").putExtra("position", 0)).setup().get()
        // For an empty album, itemCount 0 already matches, so the wait also requires the empty
        // view to be shown.
        waitUntil { screen.mAdapter.itemCount == images.size && (images.isNotEmpty() || screen.mBinding.llEmpty.isShown) }
        return screen
    }

    private fun confirmDelete(screen: ImageListActivity) {
        // Delete opens a confirm dialog, and only confirming it removes the files.
        screen.findViewById<View>(R.id.btn_delete).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun aPickedImageIsDeleted() {
        val kept = MediaDevice.file("Pictures/Screenshots/a.png")
        val picked = MediaDevice.file("Pictures/Screenshots/b.png")
        val screen = open(kept, picked)
        assertEquals("图片", screen.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // Position 1 is picked, the second image of the album, so only that file should go.
        screen.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.iv_select).performClick()
        confirmDelete(screen)

        assertTrue(kept.exists())
        assertFalse(picked.exists())
        assertEquals(1, screen.mAdapter.itemCount)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nothingPickedIsRefusedThenSelectAllDeletesEveryImage() {
        val first = MediaDevice.file("Pictures/Screenshots/a.png")
        val second = MediaDevice.file("Pictures/Screenshots/b.png")
        val screen = open(first, second)
        // Delete with nothing picked shows only the toast and opens no dialog; the file is still
        // on disk.
        screen.findViewById<View>(R.id.btn_delete).performClick()
        assertEquals("请至少选中一项", ShadowToast.getTextOfLatestToast())
        assertTrue(first.exists())

        screen.findViewById<View>(R.id.ll_select_all).performClick()
        // After select-all, the label changes to its cancel form, and it resets once the list is
        // empty.
        assertEquals("取消全选", screen.mBinding.tvSelectAll.text.toString())
        confirmDelete(screen)

        assertFalse(first.exists())
        assertFalse(second.exists())
        assertTrue(screen.mBinding.llEmpty.isShown)
        assertEquals("全选", screen.mBinding.tvSelectAll.text.toString())
    }

    @Test
    fun anEmptyAlbumShowsTheEmptyView() {
        assertTrue(open().mBinding.llEmpty.isShown)
    }
}
