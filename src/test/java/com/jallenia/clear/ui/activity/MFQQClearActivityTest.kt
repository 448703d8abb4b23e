/*
 * Tests MFQQClearActivity's scan-then-clean flow over files written under
 * Android/data/com.tencent.mobileqq on the shadow external storage. setUp grants all-files access
 * and a persisted document-tree read grant for that folder. scan starts the screen and settle
 * waits for its clear job and any ad to finish. The tests then toggle category rows or select-all,
 * and check the size labels, which files survive a clean and whether the clean button is shown.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cssg.greenclean.R
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
class MFQQClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a file of the given number of zero bytes, creating its parent folders first.
     */
    private fun qqFile(path: String, bytes: Int) =
        File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mobileqq/$path")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    private fun settle(screen: MFQQClearActivity) {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (screen.clearJob?.isCompleted == false || screen.adShowing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        MediaDevice.allFilesAccess()
        // A persisted read grant on the document tree of that data folder, so the screen can reach
        // it through the storage access framework.
        app.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    private fun scan(): MFQQClearActivity {
        // Nothing in the app starts it: Android starts it by its intent
        val screen = Robolectric.buildActivity(MFQQClearActivity::class.java, Intent(app, MFQQClearActivity::class.java)).setup().get()
        settle(screen)
        return screen
    }

    @Test
    fun scanThenCleanDeletesTheSelectedCategories() {
        val cache = qqFile("cache/a.tmp", 1000)
        val head = qqFile("Tencent/MobileQQ/head/h.png", 2000)

        val screen = scan()
        val cacheRow = screen.binding.layoutClearItem.findViewWithTag<View>("QQ_CACHE_KEY")
        // The cache row starts selected with its 1000 bytes shown as 1000.0B; the total 2.93 is
        // 3000 bytes / 1024 = 2.93 rounded.
        assertEquals("已选1000.0B", cacheRow.findViewById<TextView>(R.id.tv_select_size).text.toString())
        assertEquals("2.93", screen.binding.tvSize.text.toString())

        // Keep the cache, clean the avatars
        cacheRow.findViewById<ImageView>(R.id.but_select).performClick()
        screen.binding.butStartClearRipple.performClick()
        settle(screen)

        assertTrue(cache.exists())
        assertFalse(head.exists())
        // After the clean finishes, the clean button is hidden.
        assertEquals(View.GONE, screen.binding.butStartClearRipple.visibility)
    }

    @Test
    fun aSecondSelectAllTapSelectsEveryRowAgain() {
        qqFile("cache/a.tmp", 1000)
        qqFile("Tencent/MobileQQ/head/h.png", 2000)
        val screen = scan()

        // The scan selects every row, so the first select-all tap clears them all and the clean
        // button hides.
        screen.binding.ivSelectAll.performClick() // every row was selected: none is now
        assertEquals(View.GONE, screen.binding.butStartClearRipple.visibility)
        screen.binding.ivSelectAll.performClick()

        // The second tap reselects both rows, bringing back the full 2.93 total and the button.
        assertEquals("2.93", screen.binding.tvSize.text.toString())
        assertEquals(View.VISIBLE, screen.binding.butStartClearRipple.visibility)
    }
}
