/*
 * Tests the similar-photo screen, which groups the images scanned under IMAGE_KEY whose
 * modification times lie close together. Files are written through MediaDevice.file with chosen
 * lastModified values. The grouping completes off the main thread, so each test waits for the
 * list's adapter before reading it. The tests then toggle select all, pick a group and delete it.
 * Finally they check which files are gone, what the shared cache still lists and, in the second
 * test, the size extra returned as the result.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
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

@RunWith(RobolectricTestRunner::class)
class PictureSimilarActivityTest {
    @Before
    fun setUp() = MediaDevice.mediaStore()

    @After
    fun tearDown() = MediaDevice.clear()

    @Test
    fun aGroupOfShotsSecondsApartIsPickedAndDeleted() {
        // A fixed timestamp in milliseconds; the other shots are set relative to it so their
        // spacing is exact.
        val noon = 1_700_000_000_000L
        val first = MediaDevice.file("DCIM/Camera/a.jpg", noon)
        // The two shots are 2000 ms apart, while later is 3,600,000 ms (one hour) earlier, so
        // exactly one group of two is expected.
        val second = MediaDevice.file("DCIM/Camera/b.jpg", noon - 2000)
        val later = MediaDevice.file("DCIM/Camera/c.jpg", noon - 3_600_000)
        MediaDevice.scanned("IMAGE_KEY", first, second, later)
        // As the slimming page's 相似图片 tile starts it (for result)
        val screen = Robolectric.buildActivity(PictureSimilarActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PictureSimilarActivity::class.java)).setup().get()
        val groups = screen.findViewById<RecyclerView>(R.id.vp_list)
        val deadline = System.currentTimeMillis() + 5000
        // Idles the looper without sleeping until the adapter is set or 5 s of real time pass.
        while (groups.adapter == null && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        // One more idle lets updates posted along with the adapter land before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, groups.adapter!!.itemCount)
        val selectAll = screen.binding.cbSelectAll
        selectAll.performClick() // LoanActionDispatcher 5 picks every group, a second tap none
        assertTrue(screen.similarList.all { group -> group.items.all { it.isSelect } })
        selectAll.performClick()
        // The second tap clears every pick.
        assertFalse(screen.similarList.any { group -> group.items.any { it.isSelect } })

        // ll_select on the group row picks the whole group.
        groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_select).performClick()
        screen.findViewById<View>(R.id.btn_clean).performClick()

        assertFalse(first.exists())
        assertFalse(second.exists())
        assertTrue(later.exists())
        // The shared cache under IMAGE_KEY now lists only the surviving file.
        assertEquals(listOf(later.path), ObservableManager.instance.getFileList("IMAGE_KEY").map { it.path })
    }

    @Test
    fun deletingTheOnlyGroupReturnsNoSimilarPhotoLeft() {
        val noon = 1_700_000_000_000L
        val first = MediaDevice.file("DCIM/Camera/a.jpg", noon)
        val second = MediaDevice.file("DCIM/Camera/b.jpg", noon - 2000)
        val lone = MediaDevice.file("DCIM/Camera/c.jpg", noon - 3 * 86_400_000L) // days apart: in no group
        MediaDevice.scanned("IMAGE_KEY", first, second, lone)
        val screen = Robolectric.buildActivity(PictureSimilarActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PictureSimilarActivity::class.java)).setup().get()
        val groups = screen.findViewById<RecyclerView>(R.id.vp_list)
        // Same wait as above, done through waitUntil.
        waitUntil { groups.adapter != null }
        assertEquals(1, groups.adapter!!.itemCount)

        groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_select).performClick()
        screen.findViewById<View>(R.id.btn_clean).performClick()

        assertTrue(lone.exists())
        // With the only group deleted, the result reports size 0; the default of -1 would show
        // that the extra was missing.
        assertEquals(0, shadowOf(screen).resultIntent.getIntExtra("size", -1))
    }
}
