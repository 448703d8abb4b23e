/*
 * Checks that the depth-clear screen deletes only the files in the handed-over range and reports
 * success. Three 512-byte files are passed in through the shared ObservableManager clearRange with
 * a range of 0 to 1. The summary must show two files totalling 1.0KB, the first two files must be
 * deleted and the third kept.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.beltafen.DeviceTables
import app.beltafen.ObservableManager
import app.model.ClearRange
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileClear
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DepthClearActivityTest {
    @Test
    fun deletesTheFilesOfTheChosenRangeAndReportsOk() {
        // Registers the DeviceTables provider under the media authority before the screen is
        // built.
        Robolectric.setupContentProvider(DeviceTables::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        val files = (1..3).map { File(app.filesDir, "v$it.amr").apply { writeBytes(ByteArray(512)) } }
        // As QQ deep clean's row hands over a category: its files and the range to delete
        ObservableManager.instance.clearRange =
            ClearRange(files.map { FileClear(null, it.absolutePath, "QQ_MP3_KEY", 0) }, 0, 1)

        val screen = Robolectric.buildActivity(DepthClearActivity::class.java, Intent(app, DepthClearActivity::class.java)).setup().get()
        // Two files of 512 bytes make 1024 bytes, shown as 1.0KB, so the range's end index 1 is
        // included.
        assertEquals("2个文件，1.0KB", screen.findViewById<TextView>(R.id.tv_depth_info).text.toString())
        screen.findViewById<TextView>(R.id.but_depth_clear).performClick()

        assertEquals(listOf(false, false, true), files.map { it.exists() })
        // The screen sets RESULT_OK and finishes, so the starting screen receives a success
        // result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
