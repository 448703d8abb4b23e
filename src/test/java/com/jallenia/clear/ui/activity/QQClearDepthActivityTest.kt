/*
 * Checks the QQ deep-clean screen. With all-files access and the QQ tree grant, it scans chat
 * images, short videos and audio under QQ's folder, shows each row's size and posts one ClearEvent
 * with the total. A row with nothing shows a toast, and a found row fills ObservableManager's
 * clearRange and opens DepthClearActivity for a result.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileClear
import event.ClearEvent
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QQClearDepthActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects the type and size of each ClearEvent received while this test is registered on the
     * default EventBus.
     */
    private val totals = mutableListOf<Pair<Int, Long>>()

    @Subscribe
    fun onTotal(event: ClearEvent) {
        totals += event.type to event.size
    }

    private fun qqFile(path: String, bytes: Int) =
        File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mobileqq/$path")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    private fun row(screen: QQClearDepthActivity, key: String) = screen.binding.layoutClearUsableItem.findViewWithTag<View>(key)

    @Test
    fun scanShowsEachCategoryAndARowHandsItsFilesToTheDeleteStep() {
        MediaDevice.allFilesAccess()
        app.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        val pic = qqFile("Tencent/MobileQQ/chatpic/p.jpg", 3000)
        val video = qqFile("Tencent/MobileQQ/shortvideo/v.mp4", 1024)
        qqFile("Tencent/MobileQQ/head/h.png", 500) // a quick-clean category: not scanned here

        // As the QQ quick clean's deep-clean button (CallbackClickListener 5) opens it
        EventBus.getDefault().register(this)
        // The test registers on EventBus before the screen is built, so the total posted when the
        // scan ends is not missed.
        val screen = Robolectric.buildActivity(
            QQClearDepthActivity::class.java, Intent(app, QQClearDepthActivity::class.java).putExtra("adType", "null")
        ).setup().get()
        // Waits for the scan job to complete and for no item to still have state 1; the idle that
        // follows lets posted row updates reach the views.
        waitUntil { screen.scanJob?.isCompleted == true && screen.items.values.none { it.state == 1 } }
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(this)

        // 3000 / 1024 is 2.93, shown with one decimal as 2.9KB, and 1024 bytes is exactly 1.0KB.
        assertEquals("2.9KB", row(screen, "QQ_CHAT_IMAGE_KEY").findViewById<TextView>(R.id.tv_select_size).text.toString())
        assertEquals("1.0KB", row(screen, "QQ_MP4_KEY").findViewById<TextView>(R.id.tv_select_size).text.toString())
        assertEquals("未发现", row(screen, "QQ_MP3_KEY").findViewById<TextView>(R.id.tv_select_size).text.toString())
        // A single total of 3000 + 1024 = 4024 bytes is posted; the 500-byte head file is not
        // counted.
        assertEquals(listOf(1 to 4024L), totals)
        // The header shows the same total in KB with two decimals: 4024 / 1024 = 3.93.
        assertEquals("3.93", screen.binding.tvSize.text.toString())

        // An empty category says so; a found one hands the scanned files to the delete step
        row(screen, "QQ_MP3_KEY").performClick()
        assertEquals("未发现可以清理选项", ShadowToast.getTextOfLatestToast())
        row(screen, "QQ_CHAT_IMAGE_KEY").performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val next = shadowOf(screen).nextStartedActivityForResult
        assertEquals(DepthClearActivity::class.java.name, next.intent.component!!.className)
        assertEquals(110, next.requestCode)
        // clearRange holds both the chat picture and the video, not only the file of the tapped
        // row.
        assertEquals(
            setOf(pic.absolutePath, video.absolutePath),
            ObservableManager.instance.clearRange!!.files.map { (it as FileClear).path }.toSet()
        )
    }
}
