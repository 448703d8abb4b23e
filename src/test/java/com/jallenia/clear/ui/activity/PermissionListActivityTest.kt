/*
 * Tests the sensitive-permission audit. Each FileBean under APP_KEY names a package installed in
 * the shadow PackageManager with the permissions it requests. The audit shows one row per
 * sensitive permission with the number of apps that request it. Tapping a row opens
 * PermissionAppListActivity for that permission, and the guide text opens PermissionGuideActivity.
 * Both screens close from their back buttons.
 */
package com.jallenia.clear.ui.activity

import android.Manifest
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class PermissionListActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ObservableManager.getInstance().fileCache.clear() // the manager outlives each test
    }

    /**
     * The installed package and the returned FileBean share the same package name, which is how a
     * listed app is linked to its requested permissions.
     */
    private fun install(pkg: String, name: String, vararg permissions: String): FileBean {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; requestedPermissions = arrayOf(*permissions) })
        return FileBean().apply { packageName = pkg; appName = name }
    }

    private fun rows(list: RecyclerView): List<View> {
        // After a layout pass, returns the list's attached children in screen order.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun eachRequestedSensitivePermissionCountsItsAppsAndOpensTheirList() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Worked counts: CAMERA is requested by Cam and Map (2), RECORD_AUDIO by Cam (1) and
        // ACCESS_FINE_LOCATION by Map (1), while Plain's INTERNET gives no row.
        ObservableManager.getInstance().fileCache["APP_KEY"] = CopyOnWriteArrayList(listOf(
            install("com.cam", "Cam", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            install("com.map", "Map", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA),
            install("com.plain", "Plain", Manifest.permission.INTERNET)))

        // No line of the app starts the audit: Android starts it by its intent
        val screen = Robolectric.buildActivity(PermissionListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = rows(screen.getBinding().recyclerView).map {
            it.findViewById<TextView>(R.id.tv_permission_name).text.toString() to it.findViewById<TextView>(R.id.tv_permission_app_num).text.toString()
        }
        assertEquals(listOf("位置信息" to "1", "相机" to "2", "麦克风" to "1"), shown)
        // Here 3 is both the number of permission rows and the number of listed apps, so this
        // check does not tell the two apart.
        assertEquals("3", screen.getBinding().tvCount.text.toString())

        // Row 1 is the camera row.
        rows(screen.getBinding().recyclerView)[1].performClick()
        val appList = shadowOf(screen).nextStartedActivity
        // The app list is built from the intent the audit started, so the chosen permission
        // reaches it.
        val list = Robolectric.buildActivity(PermissionAppListActivity::class.java, appList).setup().get()
        assertEquals("相机", list.getBinding().tvTitle.text.toString())
        // Both camera apps are listed in the order they were installed.
        assertEquals(listOf("Cam", "Map"), rows(list.getBinding().recyclerView).map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        list.getBinding().ivBack.performClick()
        assertTrue(list.isFinishing)

        // The guide link has to start PermissionGuideActivity.
        screen.getBinding().tvGuide.performClick()
        assertEquals(PermissionGuideActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.getBinding().ivBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
