package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.os.Looper
import android.view.View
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
        manager.fileCache["IMAGE_KEY"] = CopyOnWriteArrayList(listOf(MediaDevice.photo("DCIM/Camera/a.jpg"), MediaDevice.photo("Pictures/WeiXin/c.jpg")))
    }

    @After
    fun tearDown() {
        manager.fileCache.clear()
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
