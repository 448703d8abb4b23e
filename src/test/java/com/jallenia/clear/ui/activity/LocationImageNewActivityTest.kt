/*
 * Tests LocationImageNewActivity, which shows folder groups whose rows each hold a nested grid of
 * photo cells. setUp seeds ObservableManager's fileCache under "IMAGE_KEY" with one photo in each
 * of two folders and empties "location_delete_list"; tearDown clears the cache. open builds the
 * screen and polls until dataList fills. The tests delete whole groups, delete one photo from
 * disk, or erase a photo. They then check the files on disk, each group's locations, the cells
 * still drawn and what a reopened screen lists.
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
class LocationImageNewActivityTest {
    /**
     * A singleton shared across tests, which is why tearDown empties its fileCache.
     */
    private val manager = ObservableManager.getInstance()

    @Before
    fun setUp() {
        // Photos the image scan listed before; no all-files access now, so no new scan replaces them
        MediaDevice.mediaStore()
        SettingsStore.put("location_delete_list", "")
        // a.jpg forms the Camera group and c.jpg the WeiXin group, so each group holds one photo.
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg"), MediaDevice.photo("Pictures/WeiXin/c.jpg")))
    }

    @After
    fun tearDown() {
        manager.fileCache.clear()
    }


    /** No line of the app starts it: started by its intent. */
    private fun open(): Pair<LocationImageNewActivity, RecyclerView> {
        // Up to 100 rounds of idling and 10 ms sleeps wait for dataList rather than the adapter,
        // returning after about a second if nothing arrives.
        val screen = Robolectric.buildActivity(LocationImageNewActivity::class.java).setup().get()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.dataList.isNotEmpty()) break
            Thread.sleep(10)
        }
        return screen to screen.findViewById(R.id.recycler_view)
    }

    @Test
    fun deletingAllAppGroupsKeepsThemOutOfTheList() {
        val (screen, list) = open()
        assertEquals(2, list.adapter!!.itemCount) // Camera and WeiXin

        screen.findViewById<View>(R.id.tv_management).tap()
        screen.findViewById<View>(R.id.tv_select).tap()
        screen.findViewById<View>(R.id.iv_delete).tap()

        // Selecting all and deleting leaves no group rows at all.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("删除成功，包含："))
        val deleted = SettingsStore.get("location_delete_list", "") as String
        assertTrue(deleted.contains("a.jpg") && deleted.contains("c.jpg"))
        // The reopened screen has an empty dataList because both paths are now in the stored list.
        assertFalse(open().first.dataList.isNotEmpty())
    }

    private fun file(path: String) = File(Environment.getExternalStorageDirectory(), path)

    /** The pick mark of the first photo in row [row]. */
    private fun mark(list: RecyclerView, row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView
        .findViewById<RecyclerView>(R.id.rcv_picture).getChildAt(0).findViewById<View>(R.id.iv_select)

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).tap()

    @Test
    fun aPhotoPickedByItsMarkIsDeletedFromDiskAndList() {
        val (screen, list) = open()
        val delete = screen.barButton(R.id.tv_delete)

        mark(list, 0).tap() // a.jpg
        assertEquals("删除(1)", delete.text)
        delete.tap()
        confirm()

        assertFalse(file("DCIM/Camera/a.jpg").exists())
        assertTrue(file("Pictures/WeiXin/c.jpg").exists())
        // Flattening each group's locations leaves only c.jpg's full path once a.jpg is removed.
        assertEquals(listOf(file("Pictures/WeiXin/c.jpg").path), screen.dataList.flatMap { it.locations }.map { it.path })
        // Idling lets the adapter's pending redraw run before the drawn rows are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), drawnCells(list)) // the emptied Camera group is drawn no more
    }

    /** How many photo cells each drawn row shows. */
    private fun drawnCells(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<RecyclerView>(R.id.rcv_picture).childCount
    }

    @Test
    fun erasedPhotosStayOnDiskOutOfTheListAndTheOtherControlsGoOn() {
        val (screen, list) = open()
        val erase = screen.barButton(R.id.tv_erase)

        // Selecting all picks both photos; unpicking a.jpg leaves c.jpg, so the erase label reads
        // 擦除位置(1).
        screen.findViewById<View>(R.id.iv_select_all).tap() // 全选: a.jpg and c.jpg
        mark(list, 0).tap() // a.jpg unpicked
        assertEquals("擦除位置(1)", erase.text)
        erase.tap()
        confirm()

        assertEquals("擦除成功", ShadowToast.getTextOfLatestToast())
        // Erasing keeps c.jpg on disk; only the list drops it.
        assertTrue(file("Pictures/WeiXin/c.jpg").exists())
        assertEquals(listOf(file("DCIM/Camera/a.jpg").path), screen.dataList.flatMap { it.locations }.map { it.path })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), drawnCells(list)) // the emptied WeiXin group is drawn no more
        // The erased path is stored, which is why the reopened screen below lists only a.jpg.
        assertTrue((SettingsStore.get("location_delete_list", "") as String).contains("c.jpg"))
        assertEquals(listOf(file("DCIM/Camera/a.jpg").path), open().first.dataList.flatMap { it.locations }.map { it.path })
        // select_all picks the one photo left, so the label is again (1).
        screen.findViewById<View>(R.id.select_all).tap() // picks what is left
        assertEquals("擦除位置(1)", erase.text)
        // The final delete tap must run without throwing; no result is asserted.
        screen.findViewById<View>(R.id.iv_delete).tap()
    }
}
