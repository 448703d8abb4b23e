/*
 * Checks KeyAlbumCleanActivity, which lists the photos found in MediaStore's images table. Each
 * test adds photos with an age set through date_added, then opens the screen and spins the main
 * looper until the grid has data. The first test picks a photo, confirms the delete, and checks
 * the file and the list. The second checks that delete with nothing picked opens no dialog, and
 * that the half-year time filter keeps only recent photos.
 */
package com.jallenia.clear.ui.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KeyAlbumCleanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MediaDevice.mediaStore()

    /** A photo in MediaStore's images table, added [daysAgo] days ago. */
    private fun photo(name: String, daysAgo: Int): File = MediaDevice.file("DCIM/Camera/$name").also {
        // Adds the row through the content resolver with the file's path and its date_added in
        // seconds. For example, daysAgo 400 gives 400 × 86,400 = 34,560,000 seconds before now.
        app.contentResolver.insert(Uri.parse("content://media/external/images/media"), ContentValues().apply {
            put("_data", it.path)
            put("date_added", System.currentTimeMillis() / 1000 - daysAgo * 86_400L)
        })
    }

    private fun open(): KeyAlbumCleanActivity {
        // As the tool box's one-key album clean starts it
        val screen = Robolectric.buildActivity(KeyAlbumCleanActivity::class.java, Intent(app, KeyAlbumCleanActivity::class.java))
            .setup().get()
        val deadline = System.currentTimeMillis() + 5000
        // Spins the main looper with no sleep, for up to 5 seconds of real time, until the adapter
        // has data.
        while (screen.adapter.data.isEmpty() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        // One more idle, so the grid binds the rows that were just loaded before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun grid(screen: KeyAlbumCleanActivity) = screen.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun aPickedPhotoIsDeletedAfterTheConfirmation() {
        val recent = photo("recent.jpg", 1)
        val old = photo("old.jpg", 400)
        val screen = open()
        // Listed newest first: the 1-day-old photo comes before the 400-day-old one.
        assertEquals(listOf(recent.path, old.path), screen.adapter.data.map { it.path })

        // Position 1 is old.jpg, the only photo picked.
        grid(screen).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_select).performClick()
        screen.findViewById<View>(R.id.tv_del_image).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val deadline = System.currentTimeMillis() + 5000
        // The deletion finishes after the confirm tap returns, so the test spins until the list
        // has shrunk to one photo.
        while (screen.adapter.data.size > 1 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()

        assertFalse(old.exists())
        assertTrue(recent.exists())
        assertEquals(listOf(recent.path), screen.adapter.data.map { it.path })
    }

    @Test
    fun deleteWithNothingPickedAsksNothingAndTheHalfYearFilterKeepsTheLastSixMonths() {
        val recent = photo("recent.jpg", 1)
        val spring = photo("spring.jpg", 100)
        photo("old.jpg", 400)
        val screen = open()
        screen.findViewById<View>(R.id.tv_del_image).performClick()
        // With nothing picked, no dialog is opened at all, not even the confirm dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())

        screen.findViewById<View>(R.id.layout_time_option).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_half_year).tap()

        assertEquals("半年内", screen.findViewById<TextView>(R.id.tv_time_option).text.toString())
        // The 1-day and 100-day photos fall within half a year and stay; the 400-day photo is
        // filtered out.
        assertEquals(listOf(recent.path, spring.path), screen.adapter.data.map { it.path })
    }
}
