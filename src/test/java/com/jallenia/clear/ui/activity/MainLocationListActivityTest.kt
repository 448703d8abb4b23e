package com.jallenia.clear.ui.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class MainLocationListActivityTest {
    private val manager = ObservableManager.getInstance()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun tearDown() {
        manager.fileCache.clear()
    }


    /** No line starts the location list: it is started by its intent. */
    private fun open() = Robolectric.buildActivity(MainLocationListActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlyPhotosThatCarryALocationAreListed() {
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg", 31.23 to 121.47), MediaDevice.photo("DCIM/Camera/b.jpg", null)))

        val screen = open()

        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun withNoLocatedPhotoTheResultPageOpensAndTheListCloses() {
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/b.jpg", null)))

        val screen = open()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", next.component!!.className)
        assertEquals("位置隐私扫描完成", next.getStringExtra("resultResult"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editShowsTheTicksAndSelectAllTicksEveryPhoto() {
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg", 31.23 to 121.47), MediaDevice.photo("DCIM/Camera/c.jpg", 39.9 to 116.4)))
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        fun ticks() = (0 until list.adapter!!.itemCount).map {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_select)
        }
        assertTrue(ticks().none { it.isShown })

        screen.findViewById<View>(R.id.tv_right).performClick()
        screen.findViewById<View>(R.id.but_select_all).tap()

        assertEquals(2, ticks().size)
        assertTrue(ticks().all { it.isShown && it.isSelected })
    }
}
