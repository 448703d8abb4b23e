package com.jallenia.clear.ui.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.DeviceTables
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DestroyFileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        Robolectric.setupContentProvider(DeviceTables::class.java, "media")
    }

    @After
    fun tearDown() = ObservableManager.instance.fileCache.clear()

    private fun storageFile(path: String): File = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(10))
    }

    /** As MainFragment's shred tile starts it, once the images of MediaStore are listed. */
    private fun openShredder(images: Int): DestroyFileActivity {
        val screen = Robolectric.buildActivity(DestroyFileActivity::class.java, Intent(app, DestroyFileActivity::class.java))
            .setup().get()
        val deadline = System.currentTimeMillis() + 5000
        while (screen.imageFragment.showList.size < images && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(50) // the scan posts its redraw right after
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun tabCount(screen: DestroyFileActivity, tab: Int) =
        screen.binding.layoutTab.getChildAt(tab).findViewById<TextView>(R.id.tv_item_depth_size).text.toString()

    private fun page(screen: DestroyFileActivity) = screen.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun aPickedImageIsShreddedFromStorage() {
        val photo = storageFile("DCIM/Camera/a.jpg")
        app.contentResolver.insert(
            Uri.parse("content://media/external/images/media"),
            ContentValues().apply { put("_data", photo.path); put("mime_type", "image/jpeg") }
        )
        val screen = openShredder(1)

        assertEquals("1", tabCount(screen, 0))
        page(screen).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.findViewById<View>(R.id.clean_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(photo.exists())
        assertEquals("0", tabCount(screen, 0))
        assertEquals("粉碎成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videosArriveAfterTheScanAndNothingIsShreddedUnpicked() {
        val video = storageFile("Movies/b.mp4")
        // The storage scan lists the video a few seconds after the page opens
        val screen = openShredder(0)
        ObservableManager.instance.fileCache["MP4_KEY"] =
            CopyOnWriteArrayList(listOf(FileBean().apply { name = video.name; path = video.path; size = 10 }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("1", tabCount(screen, 1))

        screen.binding.layoutTab.getChildAt(1).tap()
        screen.findViewById<View>(R.id.clean_button).performClick()
        assertEquals("请选择需要粉碎的内容", ShadowToast.getTextOfLatestToast())
        assertTrue(video.exists())

        screen.findViewById<View>(R.id.bottom_button).performClick()
        screen.findViewById<View>(R.id.clean_button).performClick()
        assertFalse(video.exists())
        assertTrue(ObservableManager.instance.getFileList("MP4_KEY").isEmpty())
    }
}
