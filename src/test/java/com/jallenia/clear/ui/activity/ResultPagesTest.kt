/*
 * Covers two result flows. CleanResultActivity is built from the intent its Launcher produces, its
 * texts are checked for the cleaned kind and amount, and its complete button closes it.
 * MFSucceedActivity is built from a plain intent and reads its status extra for the title. After
 * eight looper seconds it starts MFSucceedActivity2 with the same status, unless it has been left
 * first.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        ShadowEnvironment.addExternalDir("sdcard") // a device with shared storage
    }

    /** CleanResultActivity as its Launcher starts it (nothing in the app calls the Launcher). */
    private fun cleanResult(type: Int, count: Long): CleanResultActivity {
        // A bare AppCompatActivity acts as caller only so that its shadow can capture the intent
        // Launcher.start sends.
        val caller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        CleanResultActivity.Launcher.start(caller, type, count, "空文件夹清理", false)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(CleanResultActivity::class.java, intent).setup().get()
    }

    private fun CleanResultActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun cleanResultCountsTheEmptyFoldersAndCompleteCloses() {
        // Type 2 reports a count of folders, and the count of 7 appears in the description.
        val screen = cleanResult(2, 7)
        assertEquals("空文件夹清理", screen.text(R.id.tv_title))
        assertEquals("清理完成", screen.text(R.id.tv_result))
        assertEquals("共清理7个空文件夹\n清理完成", screen.text(R.id.tv_desc))
        screen.findViewById<View>(R.id.stv_complete).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cleanResultWithNothingCleanedSaysThePhoneIsClean() {
        // A count of 0 switches both the result and the description to the nothing-to-clean
        // wording.
        val screen = cleanResult(1, 0)
        assertEquals("手机很干净", screen.text(R.id.tv_result))
        assertEquals("暂无可清理根目录\n手机很干净", screen.text(R.id.tv_desc))
    }

    @Test
    fun cleanResultFormatsTheBytesCleaned() {
        // 2 × 1024 × 1024 bytes is formatted with two decimals as 2.00MB.
        assertEquals("共清理2.00MB垃圾\n清理完成", cleanResult(1, 2L * 1024 * 1024).text(R.id.tv_desc))
    }

    /** No line starts it: Android starts it by its intent, with the cleaned kind as status. */
    @Test
    fun succeedPageHandsOnToTheSecondPageAfterEightSeconds() {
        val intent = Intent(app, MFSucceedActivity::class.java).putExtra("status", 1)
        val screen = Robolectric.buildActivity(MFSucceedActivity::class.java, intent).setup().get()
        assertEquals("QQ清理", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // Idling the looper for eight seconds runs the delayed hand-off to the second page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(screen.isFinishing)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MFSucceedActivity2::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("status", -1))

        // The second page reads status 1 as the SMS clean
        val second = Robolectric.buildActivity(MFSucceedActivity2::class.java, next).setup().get()
        // The second page maps status 1 to a different title than the first page does.
        assertEquals("短信清理", second.findViewById<TextView>(R.id.tv_title).text.toString())
        second.findViewById<View>(R.id.tv_btn).performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun succeedPageLeftBeforeItsTimeOpensNothing() {
        val screen = Robolectric.buildActivity(MFSucceedActivity::class.java, Intent(app, MFSucceedActivity::class.java)).setup()
        // With no status extra, the page shows a third title.
        assertEquals("微信清理", screen.get().findViewById<TextView>(R.id.tv_title).text.toString())
        screen.get().findViewById<View>(R.id.iv_back).performClick()
        // The page is left and destroyed before eight seconds pass, so the delayed hand-off starts
        // nothing.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(null, shadowOf(screen.get()).nextStartedActivity)
    }
}
