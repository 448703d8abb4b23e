/*
 * Checks that KarmanOptimizationActivity counts the installed apps that the app scan stored in
 * ObservableManager's fileCache under APP_KEY. The test then checks that, on the looper's
 * simulated clock, the screen shows that count and afterwards opens ResultActivity with its title
 * and result texts before finishing. The cache is cleared after the test, because the manager
 * persists across tests.
 */
package com.jallenia.clear.ui.activity

import android.os.Looper
import app.beltafen.ObservableManager
import com.jallenia.clear.bean.FileBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class KarmanOptimizationActivityTest {

    @After
    fun tearDown() {
        ObservableManager.getInstance().fileCache.clear() // the manager outlives each test
    }

    @Test
    fun theScanCountsEachInstalledAppThenOpensTheResultPageAndCloses() {
        ShadowEnvironment.addExternalDir("sdcard")
        // The app scan found three installed apps
        ObservableManager.getInstance().fileCache["APP_KEY"] = CopyOnWriteArrayList(
            listOf("com.a", "com.b", "com.c").map { FileBean().apply { packageName = it } })

        // No line starts it: Android starts it by its intent
        val screen = Robolectric.buildActivity(KarmanOptimizationActivity::class.java).setup().get()
        // idleFor moves the looper's clock forward without real waiting. After 200 ms, the count
        // is shown and the screen has not yet finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("已扫描3 款应用", screen.getBinding().tvScanned.text.toString())
        assertFalse(screen.isFinishing)

        // 100 ms more, 300 ms in total, is enough for the screen to start the result page and
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", next.component!!.className)
        assertEquals("卡慢优化", next.getStringExtra("resultTitle"))
        assertEquals("优化完成", next.getStringExtra("resultResult"))
        assertTrue(screen.isFinishing)
    }
}
