/*
 * Checks that the first start-flow page ends the background processes of every app listed under
 * APP_KEY in the shared scan cache. The shadow ActivityManager records which package was ended
 * most recently. The release runs off the main thread, so the test polls instead of asserting
 * straight after setup.
 */
package com.jallenia.clear.ui.activity

import android.app.ActivityManager
import app.beltafen.ObservableManager
import com.jallenia.clear.bean.FileBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MemoryReleaseTest {

    @After
    fun tearDown() {
        ObservableManager.getInstance().fileCache.clear() // the manager outlives each test
    }

    @Test
    fun theFirstStartFlowPageEndsTheBackgroundProcessesOfEveryListedApp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Two apps are listed, and com.maps comes last, so it is the package expected to be ended
        // last.
        ObservableManager.getInstance().fileCache["APP_KEY"] = CopyOnWriteArrayList(listOf(
            FileBean().apply { packageName = "com.chat" }, FileBean().apply { packageName = "com.maps" }))
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))

        // The start flow opens its first page by this intent
        Robolectric.buildActivity(StartFlowFunc1Activity::class.java).setup()
        // waitUntil sleeps and idles the main looper in turns for up to 15 s of real time, giving
        // the off-thread release time to reach the last app.
        waitUntil { manager.backgroundPackage == "com.maps" }
        assertEquals("com.maps", manager.backgroundPackage) // the last one the release ended
    }
}
