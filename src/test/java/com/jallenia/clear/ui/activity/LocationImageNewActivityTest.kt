package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.exifinterface.media.ExifInterface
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import util.SettingsStore

@RunWith(RobolectricTestRunner::class)
class LocationImageNewActivityTest {
    private val manager = ObservableManager.getInstance()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Photos the image scan listed before; no all-files access now, so no new scan replaces them
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED
        )
        SettingsStore.put("location_delete_list", "")
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(photo("DCIM/Camera/a.jpg"), photo("Pictures/WeiXin/c.jpg")))
    }

    @After
    fun tearDown() {
        manager.fileCache.clear()
    }

    /** A JPEG that carries a location, as the image scan lists it. */
    private fun photo(path: String): FileBean {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file.path).apply { setLatLong(31.23, 121.47); saveAttributes() }
        return FileBean().apply { this.path = file.path; lastModified = file.lastModified() }
    }

    /** No line of the app starts it: started by its intent. */
    private fun open(): Pair<LocationImageNewActivity, RecyclerView> {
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

        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("删除成功，包含："))
        val deleted = SettingsStore.get("location_delete_list", "") as String
        assertTrue(deleted.contains("a.jpg") && deleted.contains("c.jpg"))
        assertFalse(open().first.dataList.isNotEmpty())
    }
}
