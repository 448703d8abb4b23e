/*
 * Runs AnimationViewDialog against the main looper's virtual clock and checks what its title and
 * content show at fixed times, and when the end callback fires. Each idleFor step pins the timing
 * of one phase.
 */
package com.jallenia.clear.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import model.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimationViewDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** As the tools page runs its virus scan over the installed apps (no animation files: Lottie loads them off the clock). */
    @Test
    fun scanWalksTheFilesThenShowsTheCompletionAndEnds() {
        var ended = false
        val dialog = AnimationViewDialog(activity)
        dialog.setContent("", "", "优化已完成", listOf(AppItem("/data/app/a.apk"), AppItem("/data/app/b.apk")))
        dialog.show(activity.supportFragmentManager, "INSPECT", false, "正在扫描中...", false, true) { ended = true }
        // 10 ms is enough for the show transaction to commit, so requireView() returns the
        // dialog's view.
        idleFor(10)
        val view = dialog.requireView()
        assertEquals("正在扫描中...", view.findViewById<TextView>(R.id.tv_animation_title).text.toString())
        // At 1.5 s in total, the content has moved on to the last of the two paths.
        idleFor(1500)
        assertEquals("/data/app/b.apk", view.findViewById<TextView>(R.id.tv_animation_content).text.toString())
        // At 2.1 s the completion text given to setContent has replaced the path, but the end
        // callback has not run yet.
        idleFor(600)
        assertEquals("优化已完成", view.findViewById<TextView>(R.id.tv_animation_content).text.toString())
        assertFalse(ended)
        // At 3.1 s the callback has run and the fragment tagged "INSPECT" has been removed.
        idleFor(1000)
        assertTrue(ended)
        assertNull(activity.supportFragmentManager.findFragmentByTag("INSPECT"))
    }

    @Test
    fun fourSecondScanWithoutCompletionText() {
        var ended = false
        val dialog = AnimationViewDialog(activity)
        dialog.setItems(emptyList())
        dialog.showDialog(activity.supportFragmentManager, "tag_speed", true, "手机加速", true, false) { ended = true }
        // Four seconds and one more for extraWait, then the second phase
        idleFor(5500)
        // With no items and no completion text, the content stays empty into the second phase.
        assertEquals("", dialog.requireView().findViewById<TextView>(R.id.tv_animation_content).text.toString())
        assertFalse(ended)
        idleFor(600)
        assertTrue(ended)
    }
}
