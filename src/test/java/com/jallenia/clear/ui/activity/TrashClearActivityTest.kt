/*
 * Runs the junk clean screen the way the start flow opens it, over two files listed under
 * CLEAR_KEY in one app's data folder, with APP_KEY naming that app. open waits until both rows are
 * shown and the clean button has its listener. One test cleans with one row unselected, the other
 * with none selected. Finished records the type of each ClearEvent2 posted while it is registered
 * on the default EventBus.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import event.ClearEvent2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrashClearActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built for each test instance; both lie under com.example.notes, so they belong to one app.
     */
    private val cache = MediaDevice.file("Android/data/com.example.notes/cache/a.tmp")
    private val log = MediaDevice.file("Android/data/com.example.notes/files/b.log")

    @Before
    fun device() {
        MediaDevice.mediaStore()
        MediaDevice.scanned("CLEAR_KEY", cache, log)
        // The installed app that owns the junk's folder
        ObservableManager.instance.fileCache["APP_KEY"] =
            CopyOnWriteArrayList(listOf(FileBean().apply { packageName = "com.example.notes"; appName = "Notes" }))
    }

    @After
    fun clear() = MediaDevice.clear()

    /** As the start flow's junk task opens it (OpenTrashClearAction). */
    private fun open(): TrashClearActivity {
        val intent = Intent(app, TrashClearActivity::class.java).putExtra("isFromStartFlow", true)
        val screen = Robolectric.buildActivity(TrashClearActivity::class.java, intent).setup().get()
        // the labels and the clean button are set once the last row is in
        waitUntil {
            screen.findViewById<RecyclerView>(R.id.rv_trash).childCount == 2 &&
                screen.findViewById<View>(R.id.tv_clean).hasOnClickListeners()
        }
        return screen
    }

    /**
     * getChildAt counts laid-out children, not adapter positions; open waits for exactly two, so
     * here the index matches the position.
     */
    private fun row(screen: TrashClearActivity, index: Int) = screen.findViewById<RecyclerView>(R.id.rv_trash).getChildAt(index)

    class Finished {
        // Types in the order they were posted.
        val types = mutableListOf<Int>()

        @Subscribe
        fun on(event: ClearEvent2) {
            types += event.type
        }
    }

    @Test
    fun theSelectedJunkIsDeletedAndTheResultPageOpens() {
        val finished = Finished().also { EventBus.getDefault().register(it) }
        val screen = open()
        // The row takes the appName of the APP_KEY entry whose package owns the folder.
        assertEquals("Notes", row(screen, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        // Both rows start selected: two files of 10 bytes each, shown as 20.00B.
        assertEquals("清理20.00B", screen.findViewById<TextView>(R.id.tv_clean).text.toString())

        row(screen, 1).findViewById<View>(R.id.iv_select).performClick() // keep the log
        // Unselecting one row clears the select-all mark.
        assertFalse(screen.findViewById<View>(R.id.iv_select_all).isSelected)
        screen.findViewById<View>(R.id.tv_clean).performClick()
        // The clearing overlay shows right after the click, before the screen finishes.
        assertTrue(screen.findViewById<View>(R.id.layout_clearing).isShown)
        waitUntil { screen.isFinishing }

        assertFalse(cache.exists())
        assertTrue(log.exists())
        // The shared CLEAR_KEY list keeps only the log that was left.
        assertEquals(listOf(log.path), ObservableManager.instance.getFileList("CLEAR_KEY").map { it.path })
        val result = shadowOf(app).nextStartedActivity
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", result.component!!.className)
        // resultDisableName carries 垃圾清理 (junk clean), and isFromStartFlow is passed on from the
        // opening intent.
        assertEquals("垃圾清理", result.getStringExtra("resultDisableName"))
        assertTrue(result.getBooleanExtra("isFromStartFlow", false))
        // the start flow's junk task is marked done
        assertEquals(listOf(0), finished.types)
        EventBus.getDefault().unregister(finished)
    }

    @Test
    fun withNothingSelectedTheCleanButtonOnlyAsksForASelection() {
        val screen = open()

        screen.findViewById<View>(R.id.iv_select_all).performClick() // unselect all
        screen.findViewById<View>(R.id.tv_clean).performClick()

        // Only a toast asking for at least one selection: no overlay, no deletes and no started
        // page.
        assertEquals("请至少选中一项再进行垃圾清理", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.findViewById<View>(R.id.layout_clearing).isShown)
        assertTrue(cache.exists() && log.exists())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
