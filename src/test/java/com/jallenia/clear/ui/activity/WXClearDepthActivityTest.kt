/*
 * Robolectric tests of the deep clean reached from the quick clean's header button.
 * openFromQuickClean builds the quick clean, taps the button, checks the started intent and builds
 * the deep screen from that intent. With a persisted tree grant, the scan fills the account
 * categories and posts a ClearEvent total. Without the grant, the screen launches
 * ACTION_OPEN_DOCUMENT_TREE, and a cancelled result ends in a toast with no scan job.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.beltafen.StorageDocuments
import com.cssg.greenclean.R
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
class WXClearDepthActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The first test persists a read grant on this tree URI, while the refusal test leaves it
     * ungranted.
     */
    private val wxTree = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"
    private val totals = mutableListOf<Pair<Int, Long>>()

    /**
     * No grant is taken here, so each test decides for itself whether the folder grant exists.
     */
    init {
        MediaDevice.allFilesAccess()
        Robolectric.setupContentProvider(StorageDocuments::class.java, "com.android.externalstorage.documents")
    }

    @Subscribe
    fun onTotal(event: ClearEvent) {
        totals += event.type to event.size
    }

    private fun wxFile(path: String, bytes: Int) =
        File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/$path")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /** The intent the quick clean's header button sends. */
    private fun openFromQuickClean(): WXClearDepthActivity {
        val quick = Robolectric.buildActivity(WXClearActivity::class.java, Intent(app, WXClearActivity::class.java)).setup().get()
        // The header button starts the deep screen, and nextStartedActivity hands back that intent
        // so it can be reused.
        quick.binding.layoutHeaderButton.performClick()
        val intent = shadowOf(quick).nextStartedActivity
        assertEquals(WXClearDepthActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WXClearDepthActivity::class.java, intent).setup().get()
    }

    /**
     * Rows are looked up by their category key, which each row carries as its view tag.
     */
    private fun row(screen: WXClearDepthActivity, key: String) = screen.binding.layoutClearUsableItem.findViewWithTag<View>(key)

    @Test
    fun scanShowsTheAccountCategoriesAndPostsTheirTotal() {
        app.contentResolver.takePersistableUriPermission(Uri.parse(wxTree), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val account = "MicroMsg/0123456789abcdef"
        wxFile("$account/image2/ab/p.jpg", 3000)
        wxFile("$account/video/v.mp4", 2048)
        wxFile("$account/voice2/v.amr", 100)
        wxFile("$account/favorite/f", 20)
        wxFile("cache/junk.tmp", 9000) // a quick-clean category: not scanned here

        EventBus.getDefault().register(this)
        val screen = openFromQuickClean()
        // pending 1 marks an item that is still scanning; the extra idle applies results posted
        // back to the main thread.
        waitUntil { screen.scanJob?.isCompleted == true && screen.clearItems.values.none { it.pending == 1 } }
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(this)

        // 3000 bytes shows as 2.9KB (3000 / 1024 is about 2.93), and 2048 bytes shows as 2.0KB.
        assertEquals("2.9KB", row(screen, "WX_CHAT_IMAGE_KEY").findViewById<TextView>(R.id.tv_select_size).text.toString())
        assertEquals("2.0KB", row(screen, "WX_MP4_KEY").findViewById<TextView>(R.id.tv_select_size).text.toString())
        assertEquals("未发现", row(screen, "WX_FILE_KEY").findViewById<TextView>(R.id.tv_select_size).text.toString())
        // 3000 + 2048 + 100 + 20 = 5168 bytes: all four account files count, and the 9000-byte
        // cache file does not.
        assertEquals(listOf(2 to 5168L), totals.filter { it.first == 2 })
        // 5168 / 1024 is about 5.047, which shows as 5.05.
        assertEquals("5.05", screen.binding.tvTotalSize.text.toString())

        // A scanned row's tap selects its category
        row(screen, "WX_MP4_KEY").performClick()
        assertEquals(1, screen.clearItems["WX_MP4_KEY"]!!.selected)
    }

    @Test
    fun refusingTheFolderGrantSaysSoAndScansNothing() {
        val screen = openFromQuickClean()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Answering the picker with RESULT_CANCELED and no data counts as refusing the grant.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("获取TREE目录权限失败！无法清理", ShadowToast.getTextOfLatestToast())
        // scanJob stays null, so no scan ever started.
        assertEquals(null, screen.scanJob)
    }
}
