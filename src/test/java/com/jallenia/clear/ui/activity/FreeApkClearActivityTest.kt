/*
 * Checks the package-file clean screen over package files that MediaDevice registers under
 * APK_KEY; MediaDevice is reset before and after each test. The tests cover several behaviours.
 * The selection counter and select-all are checked, as are the confirm dialog's text, the deletion
 * of only the checked file, and the pruned adapter. They also check the start of ResultActivity,
 * and the toast shown when Clean is pressed with nothing checked.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FreeApkClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = MediaDevice.mediaStore()

    @After
    fun clear() = MediaDevice.clear()

    /** No line in the app starts it: started by its intent over the scan's package files. */
    private fun open(): FreeApkClearActivity =
        Robolectric.buildActivity(FreeApkClearActivity::class.java, Intent(app, FreeApkClearActivity::class.java)).setup().get()

    @Test
    fun theCheckedPackageFilesAreDeletedAndTheResultPageOpens() {
        val old = MediaDevice.file("Download/old.apk")
        val kept = MediaDevice.file("Download/kept.apk")
        MediaDevice.scanned("APK_KEY", old, kept)
        val screen = open()
        // The screen opens with no file checked, so the counter reads 0 of the 2 registered files.
        assertEquals("已选：0/2", screen.binding.tvSelectedCount.text.toString())
        val rows = screen.binding.recyclerView
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 shows old.apk, which is registered first under APK_KEY.
        assertEquals("old.apk", first.findViewById<TextView>(R.id.tv_apk_name).text.toString())

        first.findViewById<View>(R.id.iv_select).performClick()
        assertEquals("已选：1/2", screen.binding.tvSelectedCount.text.toString())
        screen.binding.btnClean.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm dialog states the number of checked files, here 1, before anything is
        // deleted.
        assertEquals("您勾选了1个文件，是否确认删除？", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        assertFalse(old.exists())
        assertTrue(kept.exists())
        // The deleted file also leaves the adapter, so its data holds only kept.apk.
        assertEquals(listOf("kept.apk"), screen.mAdapter.data.map { it.name })
        // Read from the application's shadow because the result page is started through the
        // application.
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectAllChecksEveryFileAndCleanWithNothingCheckedOnlySaysSo() {
        MediaDevice.scanned("APK_KEY", MediaDevice.file("Download/a.apk"), MediaDevice.file("Download/b.apk"))
        val screen = open()
        screen.binding.btnClean.performClick()
        // With nothing checked, Clean only shows this toast, and no dialog is read.
        assertEquals("请至少选中一项", ShadowToast.getTextOfLatestToast())

        screen.binding.ivSelect.performClick()
        assertEquals("已选：2/2", screen.binding.tvSelectedCount.text.toString())
        // The counter and each item's selected flag are both updated.
        assertTrue(screen.itemList.all { it.selected })
    }
}
