package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.beltafen.DeviceTables
import com.cssg.greenclean.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class MFQQClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        Robolectric.setupContentProvider(DeviceTables::class.java, "media")
    }

    @Test
    fun tappingARowsToggleDropsItFromTheTotal() {
        app.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mobileqq/cache/a.tmp")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000)) }
        val screen = Robolectric.buildActivity(MFQQClearActivity::class.java, Intent(app, MFQQClearActivity::class.java)).setup().get()
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (screen.clearJob?.isCompleted == false)
        shadowOf(Looper.getMainLooper()).idle()

        val row = screen.getBinding().layoutClearItem.findViewWithTag<View>("QQ_CACHE_KEY")
        val toggle = row.findViewById<ImageView>(R.id.but_select)
        assertEquals(View.VISIBLE, screen.getBinding().butStartClearRipple.visibility)
        toggle.performClick()
        assertEquals(R.mipmap.icon_auth_unselect, shadowOf(toggle.drawable).createdFromResId)
        assertEquals(View.GONE, screen.getBinding().butStartClearRipple.visibility)
        toggle.performClick()
        assertEquals(R.mipmap.icon_auth_select, shadowOf(toggle.drawable).createdFromResId)
        assertEquals(View.VISIBLE, screen.getBinding().butStartClearRipple.visibility)
    }
}
