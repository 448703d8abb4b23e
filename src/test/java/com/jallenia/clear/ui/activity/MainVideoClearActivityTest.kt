/*
 * Tests the video-cleaning flow. Files written to the shadow external storage by MediaDevice are
 * listed under MP4_KEY in the shared scan cache. The folder screen groups them by folder, and
 * VideoActivity deletes only the video that was picked. setUp gives an empty MediaStore without
 * all-files access, so the lists the test gives are not replaced, and tearDown clears the cache.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainVideoClearActivityTest {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    @Test
    fun aFoldersPickedVideoIsDeleted() {
        val clip = MediaDevice.file("Movies/clip.mp4")
        val other = MediaDevice.file("Movies/other.mp4")
        val record = MediaDevice.file("DCIM/Camera/rec.mp4")
        // Three videos in two folders, Movies (clip, other) and DCIM/Camera (rec), so the folder
        // list has two rows.
        MediaDevice.scanned("MP4_KEY", clip, other, record)
        // As MainActivity's shortcut button 2 starts it
        val folders = Robolectric.buildActivity(MainVideoClearActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainVideoClearActivity::class.java)).setup().get()
        val rows = folders.findViewById<RecyclerView>(R.id.recycler_view)
        // Idles the looper so posted adapter updates have landed before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rows.adapter!!.itemCount)

        // Row 0 is the Movies folder, as the tab text checked below confirms.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // VideoActivity is built from the intent the folder screen started, so the extras it set
        // carry over.
        val videos = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(folders).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Movies", videos.mBinding.tabLayout.getTabAt(0)!!.customView!!.findViewById<android.widget.TextView>(R.id.tv_des).text)
        // The pager's first child is a RecyclerView, and its first item is itself a grid
        // RecyclerView of the folder's videos.
        val grid = (videos.mBinding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        // Grid position 1 is other.mp4: after the delete it is gone while clip.mp4 stays.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        videos.findViewById<View>(R.id.btn_delete).performClick()

        assertTrue(clip.exists())
        assertFalse(other.exists())
        // cleanCount is a static counter on MainVideoClearActivity, and here it counts the one
        // deleted video.
        assertEquals(1, MainVideoClearActivity.cleanCount)
    }

    @Test
    fun deletingWithNothingPickedKeepsTheVideos() {
        val clip = MediaDevice.file("Movies/clip.mp4")
        MediaDevice.scanned("MP4_KEY", clip)
        val videos = Robolectric.buildActivity(VideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)).setup().get()
        // With nothing picked, delete only shows a toast.
        videos.findViewById<View>(R.id.btn_delete).performClick()

        assertEquals("请选择需要删除的视频", ShadowToast.getTextOfLatestToast())
        assertTrue(clip.exists())
    }
}
