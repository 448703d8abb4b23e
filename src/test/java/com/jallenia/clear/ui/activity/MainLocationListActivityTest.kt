/*
 * Drives the location-privacy list screen under Robolectric. Each test first fills the shared
 * ObservableManager file cache under IMAGE_KEY with JPEGs made by MediaDevice.photo, some with GPS
 * tags and some without. It then builds the screen and reads its RecyclerView rows, its guides,
 * its edit button or the activity it starts next. The manager is a singleton, so tearDown empties
 * the cache after every test. Rows exist only after the list is measured and laid out, so the
 * tests lay it out in a fixed 1080 by 1920 box before asking for view holders.
 */
package com.jallenia.clear.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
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
import org.robolectric.shadows.ShadowEnvironment
import util.SettingsStore

@RunWith(RobolectricTestRunner::class)
class MainLocationListActivityTest {
    /**
     * The singleton's fileCache carries over from one test to the next, which is why tearDown
     * clears it.
     */
    private val manager = ObservableManager.getInstance()

    @Before
    fun setUp() {
        // Registers an external storage directory with the shadow environment before any screen is
        // built.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun tearDown() {
        // Clearing after each test keeps one test's photos out of the next test's screen.
        manager.fileCache.clear()
    }


    /** No line starts the location list: it is started by its intent. */
    private fun open() = Robolectric.buildActivity(MainLocationListActivity::class.java).setup().get().also {
        // Runs the main looper's queued tasks, so work posted during setup has finished before the
        // test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Robolectric's geocoder finds no address for any place, so the located photos share one (empty) address. */
    @Test
    fun onlyPhotosThatCarryALocationAreListedEachWithThePhotosAtItsAddress() {
        // Photos a and c carry the same coordinates and b carries none, so only a and c can give
        // rows.
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg", 31.23 to 121.47),
            MediaDevice.photo("DCIM/Camera/b.jpg", null), MediaDevice.photo("DCIM/Camera/c.jpg", 31.23 to 121.47)))

        val screen = open()

        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Two items, one for each located photo; b, which has no GPS tags, gives none.
        assertEquals(2, list.adapter!!.itemCount)
        // Without this layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        for (row in 0..1)
            // Both rows count 2 because a and c resolve to the same empty address.
            assertEquals("2张图片含有该位置信息", list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_num).text)
    }

    /** The three location screens are each started by their intent; each shows its guide until it is tapped. */
    @Test
    fun eachLocationGuideShowsUntilTapped() {
        // A single located photo keeps the list open; with none it closes, as
        // withNoLocatedPhotoTheResultPageOpensAndTheListCloses shows.
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg", 31.23 to 121.47)))
        // The list's guide is guide_index, while the two image screens use guide_layout.
        for ((screen, guide) in listOf(MainLocationListActivity::class.java to R.id.guide_index,
                LocationImageListActivity::class.java to R.id.guide_layout, LocationImageNewActivity::class.java to R.id.guide_layout)) {
            val view = Robolectric.buildActivity(screen).setup().get().findViewById<View>(guide)
            // tap fails the test unless the guide lies whole on screen, then sends a down and an
            // up touch to its centre and idles the looper.
            view.tap()
            assertFalse(view.isShown)
        }
    }

    /** 编辑 shows on the location list alone (the test below clicks it); the other screens under the white title bar show none. */
    @Test
    fun onlyTheLocationListShowsEdit() {
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg", 31.23 to 121.47)))
        // If tv_right exists but is hidden, takeIf turns it into null, so the check fails instead
        // of passing on hidden text.
        assertEquals("编辑", open().findViewById<TextView>(R.id.tv_right).takeIf { it.isShown }?.text)
        // CommonSmsListActivity is among the screens checked below, and its smsList setting is
        // first given an empty JSON object.
        SettingsStore.put("smsList", "{}")
        for (screen in listOf(LocationImageListActivity::class.java, LocationImageNewActivity::class.java, CommonSmsListActivity::class.java, ApkCleanerActivity::class.java))
            // A screen whose layout has no tv_right passes through the safe call, as does one
            // where it is hidden; only a shown tv_right fails.
            assertFalse(Robolectric.buildActivity(screen).setup().get().findViewById<View>(R.id.tv_right)?.isShown == true)
    }

    @Test
    fun withNoLocatedPhotoTheResultPageOpensAndTheListCloses() {
        // The only photo has no GPS tags, so the list has nothing to show.
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/b.jpg", null)))

        val screen = open()

        // nextStartedActivity returns the intent the screen started, and the test checks its
        // target class by name.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", next.component!!.className)
        assertEquals("位置隐私扫描完成", next.getStringExtra("resultResult"))
        // Having started the result page, the list finishes itself.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editShowsTheTicksAndSelectAllTicksEveryPhoto() {
        // Two different coordinates give two rows.
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg", 31.23 to 121.47), MediaDevice.photo("DCIM/Camera/c.jpg", 39.9 to 116.4)))
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is laid out again on each call, so the lookup sees holders for the list as it
        // stands after the clicks.
        fun ticks() = (0 until list.adapter!!.itemCount).map {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_select)
        }
        // Before edit mode no tick is shown.
        assertTrue(ticks().none { it.isShown })

        // tv_right is the 编辑 button that onlyTheLocationListShowsEdit finds.
        screen.findViewById<View>(R.id.tv_right).performClick()
        screen.findViewById<View>(R.id.but_select_all).tap()

        assertEquals(2, ticks().size)
        // Select all has to both show and select every tick.
        assertTrue(ticks().all { it.isShown && it.isSelected })
    }
}
