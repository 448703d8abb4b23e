/*
 * Checks that the photo album refuses to delete when nothing is picked. One file is listed under
 * IMAGE_KEY; pressing delete shows a toast, the file stays on disk, and the counter still shows
 * none of one selected.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import com.cssg.greenclean.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhotoAlbumActivityTest {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    @Test
    fun deleteWithNothingPickedKeepsEveryImage() {
        val photo = MediaDevice.file("DCIM/Camera/a.jpg")
        MediaDevice.scanned("IMAGE_KEY", photo)
        // As the slimming page's 相册 tile starts it
        val album = Robolectric.buildActivity(PhotoAlbumActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PhotoAlbumActivity::class.java)).setup().get()
        // Nothing has been picked, so delete should only show the toast.
        album.findViewById<View>(R.id.btn_delete).performClick()

        assertEquals("请选择需要删除的图片", ShadowToast.getTextOfLatestToast())
        assertTrue(photo.exists())
        // 已选0/1: zero picked out of the one listed image.
        assertEquals("已选0/1", album.mBinding.tvCount.text.toString())
    }
}
