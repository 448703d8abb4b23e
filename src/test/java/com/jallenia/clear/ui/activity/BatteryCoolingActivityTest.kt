/*
 * Checks the battery-cooling page's timed status. The main looper clock is advanced in two steps,
 * and the done text must be absent at 7 seconds and present, in the given color, at 8. The package
 * manager and external storage are prepared before the activity is built.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class BatteryCoolingActivityTest {
    @Test
    fun afterEightSecondsThePageSaysCoolingIsDone() {
        val app = RuntimeEnvironment.getApplication()
        // Maps this process uid to the app's own package, so lookups of packages by uid find it.
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val screen = Robolectric.buildActivity(BatteryCoolingActivity::class.java, Intent(app, BatteryCoolingActivity::class.java)).setup().get()
        // Idling 7000 ms and then 1000 ms brackets the change. The status must switch within the
        // last second before the 8-second mark, not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000))
        assertNotEquals("降温已完成", screen.getBinding().tvStatus.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("降温已完成", screen.getBinding().tvStatus.text.toString())
        // currentTextColor returns an ARGB Int, so the Long literal is narrowed with toInt() to
        // compare as the same signed value.
        assertEquals(0xFF2367FF.toInt(), screen.getBinding().tvStatus.currentTextColor)
    }
}
