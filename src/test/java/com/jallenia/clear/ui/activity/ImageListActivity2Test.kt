/*
 * Checks ImageListActivity2 for the two media types passed in its "type" extra. For images, files
 * registered under IMAGE_KEY are grouped under one title row per day. Checking a title row picks
 * every image of that day, and a confirmed delete removes them from disk and from the list. For
 * videos with no registered files, the empty view is shown, and the delete button asks for a pick.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImageListActivity2Test {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    /** The intent its starter would send: the media type to list. */
    private fun open(type: String) = Robolectric.buildActivity(ImageListActivity2::class.java,
        Intent(RuntimeEnvironment.getApplication(), ImageListActivity2::class.java).putExtra("type", type)).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aDaysImagesArePickedByTheirTitleAndDeleted() {
        // The base timestamp is in milliseconds. second is 60,000 ms, or one minute, earlier, and
        // older is 3 × 86,400,000 ms, or three days, earlier.
        val noon = 1_700_000_000_000L
        val first = MediaDevice.file("DCIM/Camera/a.jpg", noon)
        val second = MediaDevice.file("DCIM/Camera/b.jpg", noon - 60_000)
        val older = MediaDevice.file("DCIM/Camera/c.jpg", noon - 3 * 86_400_000L)
        MediaDevice.scanned("IMAGE_KEY", first, second, older)
        val screen = open("image")
        assertEquals("图片清理", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Five rows are expected because first and second share a day: 2 title rows plus 3 images.
        assertEquals(5, rows.adapter!!.itemCount) // a title row per day, then its images

        // Position 0 is the first day's title row, so checking it picks both images of that day.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).performClick()
        screen.findViewById<View>(R.id.btn_clean).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        assertFalse(first.exists())
        assertFalse(second.exists())
        assertTrue(older.exists())
        // Two rows fewer, one for each deleted image; older's image and its day remain.
        assertEquals(3, rows.adapter!!.itemCount)
    }

    @Test
    fun noVideosShowTheEmptyViewAndDeleteAsksForAPick() {
        val screen = open("video")
        assertEquals("短视频清理", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // With no video registered, only the empty view is shown.
        assertTrue(screen.mBinding.llEmpty.isShown)

        screen.findViewById<View>(R.id.btn_clean).performClick()
        // Delete with nothing picked only shows this toast, and no dialog is read.
        assertEquals("请至少选中一项", ShadowToast.getTextOfLatestToast())
    }
}
