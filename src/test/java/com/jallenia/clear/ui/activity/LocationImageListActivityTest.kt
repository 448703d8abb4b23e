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
class LocationImageListActivityTest {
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
        assertEquals(2, list.adapter!!.itemCount) // Camera and WeiXin

        screen.findViewById<View>(R.id.guide_layout).tap()
        screen.findViewById<View>(R.id.tv_management).tap()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).tap()
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).isSelected)
        screen.findViewById<View>(R.id.iv_delete).tap()

        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("删除成功，包含：Camera(2张)"))
        val deleted = SettingsStore.get("location_delete_list", "") as String
        assertTrue(deleted.contains("a.jpg") && deleted.contains("b.jpg"))
        assertFalse(deleted.contains("c.jpg"))
        assertEquals(1, open().second.adapter!!.itemCount)
    }
}
