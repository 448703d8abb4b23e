/*
 * Tests LocationImageListActivity, which groups cached photos by folder and lets the user delete
 * or erase them. setUp seeds ObservableManager's fileCache under "IMAGE_KEY" with three photos and
 * empties the SettingsStore key "location_delete_list"; tearDown clears the cache. open builds the
 * screen and polls until the RecyclerView adapter has rows. Each test picks rows, by group in
 * management mode or by each row's mark, then deletes or erases. It checks the row count, the
 * toast, the files on disk and the JSON kept under "location_delete_list", which a reopened screen
 * uses to keep rows out.
 */
package com.jallenia.clear.ui.activity

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.SettingsStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class LocationImageListActivityTest {
    /**
     * ObservableManager is a singleton that outlives each test, so tearDown must clear its
     * fileCache.
     */
    private val manager = ObservableManager.getInstance()

    @Before
    fun setUp() {
        // Photos the image scan listed before; no all-files access now, so no new scan replaces them
        MediaDevice.mediaStore()
        // An empty value means no photo is hidden when the screen first loads.
        SettingsStore.put("location_delete_list", "")
        // Two photos in DCIM/Camera and one in Pictures/WeiXin give two folder groups.
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(
            listOf(MediaDevice.photo("DCIM/Camera/a.jpg"), MediaDevice.photo("DCIM/Camera/b.jpg"), MediaDevice.photo("Pictures/WeiXin/c.jpg"))
        )
    }

    @After
    fun tearDown() {
        manager.fileCache.clear()
    }


    /** No line builds the location list's arm that opens it (FileSelectClickListener kind 7): started by its intent. */
    private fun open(): Pair<LocationImageListActivity, RecyclerView> {
        // Polls up to 100 rounds, idling the main looper and sleeping 10 ms, so rows delivered
        // from other threads can arrive; after about a second it returns even if the list is still
        // empty.
        val screen = Robolectric.buildActivity(LocationImageListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount > 0) break
            Thread.sleep(10)
        }
        return screen to list
    }

    @Test
    fun aPickedAppGroupIsDeletedAndStaysOutOfTheList() {
        val (screen, list) = open()
        // Two rows here are the two folder groups, not the three photos.
        assertEquals(2, list.adapter!!.itemCount) // Camera and WeiXin

        screen.findViewById<View>(R.id.guide_layout).tap()
        screen.findViewById<View>(R.id.tv_management).tap()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).tap()
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).isSelected)
        screen.findViewById<View>(R.id.iv_delete).tap()

        assertEquals(1, list.adapter!!.itemCount)
        // The toast names the deleted group with its count, Camera(2张), and the total, 共2张.
        assertEquals("删除成功，包含：Camera(2张)、共2张", ShadowToast.getTextOfLatestToast())
        val deleted = SettingsStore.get("location_delete_list", "") as String
        // Only the two Camera paths are stored, so the unpicked c.jpg stays listed.
        assertTrue(deleted.contains("a.jpg") && deleted.contains("b.jpg"))
        assertFalse(deleted.contains("c.jpg"))
        // A fresh screen reads the stored list and still shows one row, so the deletion persists
        // across openings.
        assertEquals(1, open().second.adapter!!.itemCount)
    }

    private fun file(path: String) = File(Environment.getExternalStorageDirectory(), path)

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).tap()

    @Test
    fun aRowPickedByItsMarkIsDeletedFromDiskAndTheDeleteIconGoesOn() {
        val (screen, list) = open()
        val delete = screen.barButton(R.id.tv_delete)

        // The path is taken before the delete because the row and its data go away with it.
        val picked = File(screen.dataList[0].path)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).tap()
        // The delete button's label carries the count of picked rows.
        assertEquals("删除(1)", delete.text)
        delete.tap()
        confirm()

        assertFalse(picked.exists())
        assertTrue(file("Pictures/WeiXin/c.jpg").exists())
        assertEquals(1, list.adapter!!.itemCount)
        // With nothing picked, this tap must leave the one remaining row alone.
        screen.findViewById<View>(R.id.iv_delete).tap() // nothing picked now
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun erasedRowsStayOnDiskOutOfTheListAndTheDeleteIconGoesOn() {
        val (screen, list) = open()
        val erase = screen.barButton(R.id.tv_erase)

        screen.findViewById<View>(R.id.tv_select).tap() // 全选
        // The row paths are captured before erasing, since the erase empties dataList.
        val rows = screen.dataList.map { it.path }
        erase.tap()
        confirm()

        assertEquals("擦除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(listOf("DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "Pictures/WeiXin/c.jpg").all { file(it).exists() })
        // The stored value parses as a JSON array of ImageLocationListBean, in the same order as
        // the rows were listed.
        val kept = Gson().fromJson(SettingsStore.get("location_delete_list", "") as String, Array<ImageLocationListBean>::class.java)
        assertEquals(rows, kept.map { it.path })
        // Tapping the delete icon on an empty list must not throw.
        screen.findViewById<View>(R.id.iv_delete).tap()
    }
}
