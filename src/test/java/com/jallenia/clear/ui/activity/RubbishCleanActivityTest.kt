/*
 * Runs the rubbish clean screen over two files already listed as scanned, one under BIG_KEY and
 * one under CLEAR_KEY. One test lets the timed scan end and cleans, which must delete both files.
 * The other stops the scan, which must finish the screen and delete nothing. The scan steps are
 * timed on the main looper, so the test moves its clock on instead of waiting.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
class RubbishCleanActivityTest {
    /**
     * Made at construction; JUnit builds a new instance for each test, so every test gets its own
     * pair of files.
     */
    private val big = MediaDevice.file("Movies/big.mp4")
    private val junk = MediaDevice.file("Android/data/com.example.notes/cache/junk.tmp")

    @Before
    fun device() {
        MediaDevice.mediaStore()
        MediaDevice.scanned("BIG_KEY", big)
        MediaDevice.scanned("CLEAR_KEY", junk)
    }

    @After
    fun clear() = MediaDevice.clear()

    private fun open() = Robolectric.buildActivity(
        RubbishCleanActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RubbishCleanActivity::class.java)
    ).setup().get()

    @Test
    fun theFiveStepScanEndsWithTheSizeAndCleaningDeletesTheJunkFromStorage() {
        val screen = open()
        val button = screen.findViewById<TextView>(R.id.tv_scanner)

        // Advancing the main looper's clock by 7 seconds runs the delayed scan steps through the
        // fifth.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        assertTrue(screen.findViewById<View>(R.id.done_step5).isShown)
        assertTrue(button.text.matches(Regex("清理.+垃圾")))
        screen.findViewById<View>(R.id.btn_scanner).performClick()
        // The delete ends after the click returns, so the test polls until both files are gone.
        waitUntil { !big.exists() && !junk.exists() }

        assertFalse(big.exists())
        assertFalse(junk.exists())
        // The clean also empties the CLEAR_KEY list it cleaned from.
        assertTrue(ObservableManager.instance.getFileList("CLEAR_KEY").isEmpty())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun stoppingTheScanLeavesTheFiles() {
        val screen = open()

        // While scanning, the button reads 停止 (stop), and clicking it stops the scan.
        assertEquals("停止", screen.findViewById<TextView>(R.id.tv_scanner).text.toString())
        screen.findViewById<View>(R.id.btn_scanner).performClick()
        // Gives any work started before the click real time to run before the files are checked.
        Thread.sleep(200)

        assertTrue(screen.isFinishing)
        assertTrue(big.exists() && junk.exists())
    }
}
