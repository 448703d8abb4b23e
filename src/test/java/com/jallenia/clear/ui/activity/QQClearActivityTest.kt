/*
 * Exercises the QQ quick-clean screen against real files written under QQ's external data folder.
 * Tests grant or withhold the persisted read permission on QQ's document tree, then open the
 * screen. settle lets the background scanJob and its main-thread results run out before each
 * category row, found by its tag, and the clear button's total are read. Other tests cover the
 * folder picker and its refusal, the back dialog, the ClearCompletedEvent posted on destroy, and
 * stopping a scan that never started.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cssg.greenclean.R
import event.ClearCompletedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QQClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val qqTree = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"

    /**
     * JUnit builds a new instance for each test method, so this runs before every test in the
     * class.
     */
    init {
        MediaDevice.allFilesAccess()
    }

    /**
     * Writes a zero-filled file of the given size after creating its parent folders; the returned
     * File lets a test check later whether cleaning deleted it.
     */
    private fun qqFile(path: String, bytes: Int) =
        File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mobileqq/$path")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /** As the home tab's QQ button opens it. */
    private fun open() = Robolectric.buildActivity(QQClearActivity::class.java, Intent(app, QQClearActivity::class.java)).setup().get()

    /**
     * Alternates idling the main looper with short real-time sleeps until scanJob finishes,
     * because the scan runs off the main thread. A null scanJob ends the loop at once, since null
     * == false is false. The last idle delivers results the job posted as it completed.
     */
    private fun settle(screen: QQClearActivity) {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (screen.scanJob?.isCompleted == false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(screen: QQClearActivity, key: String) = screen.binding.layoutClearItem.findViewWithTag<View>(key)
    private fun rowSize(screen: QQClearActivity, key: String) = row(screen, key).findViewById<TextView>(R.id.tv_select_size).text.toString()

    @Test
    fun scanShowsEachCategoryAndCleaningDeletesTheSelectedOnes() {
        app.contentResolver.takePersistableUriPermission(Uri.parse(qqTree), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val cache = qqFile("cache/a.tmp", 100)
        val head = qqFile("Tencent/MobileQQ/head/h.png", 2000)
        val qzone = qqFile("Tencent/MobileQQ/qzone/q.jpg", 500)
        val chat = qqFile("Tencent/MobileQQ/chatpic/p.jpg", 9000) // a deep-clean category: not listed here

        val screen = open()
        settle(screen)

        // Sizes use 1024 bytes per KB with one decimal: 2000 bytes is 1.95KB and shows as 2.0KB.
        assertEquals("100.0B", rowSize(screen, "QQ_CACHE_KEY"))
        assertEquals("2.0KB", rowSize(screen, "QQ_IMAGE_PHOTO_CACHE_KEY"))
        assertEquals("500.0B", rowSize(screen, "QQ_IMAGE_CACHE_KEY"))
        // The button sums the three listed rows: 100 + 2000 + 500 = 2600 bytes, shown rounded as
        // 3KB. The 9000-byte chat picture is not part of the total.
        assertEquals("清理3KB", screen.binding.tvStartClear.text.toString())

        // The user keeps the avatars
        row(screen, "QQ_IMAGE_PHOTO_CACHE_KEY").findViewById<ImageView>(R.id.but_select).performClick()
        // With the avatar row unchecked, only 100 + 500 = 600 bytes stay selected.
        assertEquals("清理600B", screen.binding.tvStartClear.text.toString())
        screen.binding.butStartClearRipple.performClick()
        // Settling repeats while hasShownAd is true and the qzone file still exists, so the checks
        // below wait for deletion to end on that path.
        do settle(screen) while (screen.hasShownAd && qzone.exists())

        assertFalse(cache.exists())
        assertFalse(qzone.exists())
        assertTrue(head.exists())
        assertTrue(chat.exists())
        assertEquals("未发现", rowSize(screen, "QQ_CACHE_KEY"))
        assertEquals("2.0KB", rowSize(screen, "QQ_IMAGE_PHOTO_CACHE_KEY"))
        assertEquals(View.GONE, screen.binding.butStartClearRipple.visibility)
    }

    @Test
    fun withoutTheFolderGrantThePickerOpensAtQQsFolderAndBackingOutSaysSo() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()

        // Without a persisted grant, opening the screen starts the document-tree picker for a
        // result instead of scanning.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        assertEquals(
            "$qqTree/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq",
            picker.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
        )
        // A cancelled picker leaves no grant, and the screen reports this with a toast.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("获取TREE目录权限失败！无法清理", ShadowToast.getTextOfLatestToast())

        // Back asks first; leaving closes the page
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The leave-confirmation dialog is a fragment tagged qqclear, and its dialog_but_qq_r
        // button closes the screen.
        val dialog = screen.supportFragmentManager.findFragmentByTag("qqclear")!!.requireView()
        dialog.findViewById<View>(R.id.dialog_but_qq_r).performClick()
        assertTrue(screen.isFinishing)
    }

    @Subscribe
    fun onCleared(event: ClearCompletedEvent) {
        cleared += event.type to event.size
    }

    private val cleared = mutableListOf<Pair<Int, Long>>()

    @Test
    fun leavingWithSomethingSelectedPostsTheQQTotalForOtherScreens() {
        app.contentResolver.takePersistableUriPermission(Uri.parse(qqTree), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        qqFile("Tencent/MobileQQ/head/h.png", 2000)
        val controller = Robolectric.buildActivity(QQClearActivity::class.java, Intent(app, QQClearActivity::class.java)).setup()
        settle(controller.get())
        // Registering only around destroy captures just the event the screen posts when it is
        // destroyed: type 1 with the 2000 bytes of the selected avatar file.
        EventBus.getDefault().register(this)
        controller.destroy()
        EventBus.getDefault().unregister(this)
        assertEquals(listOf(1 to 2000L), cleared)
    }

    @Test
    fun stoppingTheScanClosesTheRowsStillLoading() {
        val screen = open() // no folder grant yet: the picker is open, nothing is scanning
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("停止扫描", screen.binding.tvStartClear.text.toString())
        screen.binding.butStartClearRipple.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        for (key in listOf("QQ_CACHE_KEY", "QQ_IMAGE_PHOTO_CACHE_KEY", "QQ_IMAGE_CACHE_KEY")) {
            assertEquals("未发现", rowSize(screen, key))
            assertEquals(View.GONE, row(screen, key).findViewById<View>(R.id.load_progressBar).visibility)
        }
        assertEquals(View.GONE, screen.binding.butStartClearRipple.visibility)
    }
}
