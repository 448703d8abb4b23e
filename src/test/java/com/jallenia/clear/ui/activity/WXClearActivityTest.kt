/*
 * Robolectric tests of the quick clean for the com.tencent.mm data folder. The tests write files
 * under shared storage, and the screen scans them on start. Each test waits for scanJob, and later
 * cleanupJob, before checking row sizes, the clean button text and which files remain. The test
 * instance subscribes to ClearCompletedEvent and records each posted (type, size) total.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.beltafen.StorageDocuments
import com.cssg.greenclean.R
import event.ClearCompletedEvent
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val account = "MicroMsg/0123456789abcdef"

    /**
     * JUnit builds a new instance for each test, so every test starts with the documents provider
     * registered and the read grant on the tree URI persisted.
     */
    init {
        MediaDevice.allFilesAccess()
        Robolectric.setupContentProvider(StorageDocuments::class.java, "com.android.externalstorage.documents")
        app.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    private val totals = mutableListOf<Pair<Int, Long>>()

    /**
     * EventBus delivers only to registered objects; the first test registers this instance around
     * its scan and clean.
     */
    @Subscribe
    fun onTotal(event: ClearCompletedEvent) {
        totals += event.type to event.size
    }

    /**
     * Creates a zero-filled file of the given size under the com.tencent.mm data folder, making
     * any missing parent folders first.
     */
    private fun wxFile(path: String, bytes: Int) =
        File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/$path")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /**
     * Each category row carries its key as its view tag, and the row's tv_select_size shows either
     * the found size or 未发现.
     */
    private fun rowSize(screen: WXClearActivity, key: String) =
        screen.binding.layoutClearItem.findViewWithTag<View>(key).findViewById<TextView>(R.id.tv_select_size).text.toString()

    @Test
    fun scanThenCleanDeletesTheSelectedCategoriesThroughTheFolderGrant() {
        val cache = wxFile("cache/a.tmp", 100)
        // These one-byte files sit in account folders that the quick clean does not count, so they
        // stay out of its totals and survive the clean.
        for (dir in listOf("image2", "video", "voice2")) wxFile("$account/$dir/x", 1)
        val emoji = wxFile("$account/emoji/e.gif", 2000)
        val sns = wxFile("$account/sns/s.jpg", 500)

        // As the home tab's WeChat button opens it
        EventBus.getDefault().register(this)
        val screen = Robolectric.buildActivity(WXClearActivity::class.java, Intent(app, WXClearActivity::class.java)).setup().get()
        // The scan counts as done once scanJob has completed and no item still has loadingState 1.
        waitUntil { screen.scanJob?.isCompleted == true && screen.clearItemMap.values.none { it.loadingState == 1 } }

        assertEquals("100.0B", rowSize(screen, "WX_CACHE_KEY"))
        // 2000 bytes shows as 2.0KB: 2000 / 1024 is about 1.95, which rounds to 2.0 at one
        // decimal.
        assertEquals("2.0KB", rowSize(screen, "WX_EMOJI_CACHE_KEY"))
        assertEquals("500.0B", rowSize(screen, "WX_SNS_CACHE_KEY"))
        assertEquals("未发现", rowSize(screen, "WX_FRIENDS_CACHE_KEY"))
        // 100 + 2000 + 500 = 2600 bytes, which the button shows as 清理3KB; the type-2 event carries
        // the same 2600.
        assertEquals("清理3KB", screen.binding.tvStartClear.text.toString())
        assertEquals(2 to 2600L, totals.last()) // the WeChat total other screens read

        // The user keeps the emoji, then cleans
        screen.binding.layoutClearItem.findViewWithTag<View>("WX_EMOJI_CACHE_KEY").findViewById<ImageView>(R.id.but_select).performClick()
        // Deselecting emoji leaves 100 + 500 = 600 bytes to clean.
        assertEquals("清理600B", screen.binding.tvStartClear.text.toString())
        screen.binding.butStartClearRipple.performClick()
        waitUntil { screen.cleanupJob?.isCompleted == true }

        assertFalse(cache.exists())
        assertFalse(sns.exists())
        assertTrue(emoji.exists())
        assertTrue(File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/$account/image2/x").exists())
        assertEquals("未发现", rowSize(screen, "WX_CACHE_KEY"))
        assertEquals("2.0KB", rowSize(screen, "WX_EMOJI_CACHE_KEY"))
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("wxcleart"))
        EventBus.getDefault().unregister(this)
        // After the clean, the type-2 total is posted again as 0.
        assertEquals(2 to 0L, totals.last())
    }

    @Test
    fun selectAllThenStartCleansEveryFoundCategory() {
        val cache = wxFile("cache/a.tmp", 100)
        val finder = wxFile("MicroMsg/finder/f.mp4", 300)
        val screen = Robolectric.buildActivity(WXClearActivity::class.java, Intent(app, WXClearActivity::class.java)).setup().get()
        waitUntil { screen.scanJob?.isCompleted == true && screen.clearItemMap.values.none { it.loadingState == 1 } }
        // The finder file sits directly under MicroMsg with no account folder, so account-based
        // rows such as emoji find nothing, while the file still counts toward the clean.
        assertEquals("未发现", rowSize(screen, "WX_EMOJI_CACHE_KEY")) // no account folder
        // This tap deselects the cache row, so the select-all that follows has to pick it again.
        screen.binding.layoutClearItem.findViewWithTag<View>("WX_CACHE_KEY").findViewById<ImageView>(R.id.but_select).performClick()

        screen.binding.ivSelectAll.performClick()
        // The 100 cache bytes plus the 300 finder bytes give 400B.
        assertEquals("400B", screen.binding.tvSelectedSize.text.toString())
        screen.binding.butStartClearRipple.performClick()
        waitUntil { screen.cleanupJob?.isCompleted == true }

        assertFalse(cache.exists())
        assertFalse(finder.exists())
        assertEquals(View.GONE, screen.binding.butStartClearRipple.visibility)

        // Back asks first; leaving closes the page
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // dialog_but_qq_r is the leave button of the question tagged wxclear.
        screen.supportFragmentManager.findFragmentByTag("wxclear")!!.requireView().findViewById<View>(R.id.dialog_but_qq_r).performClick()
        assertTrue(screen.isFinishing)
    }
}
