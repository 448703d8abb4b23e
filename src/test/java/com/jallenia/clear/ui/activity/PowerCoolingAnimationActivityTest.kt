/*
 * Drives the power-cooling animation screen end to end: it seeds the shared ObservableManager's
 * app list and a sticky battery broadcast, builds the screen as the start flow does, and checks
 * the heading, temperature and app list. It then advances the main looper three seconds and checks
 * that the screen has started ResultActivity with the start-flow flag and is finishing.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class PowerCoolingAnimationActivityTest {
    private val manager = ObservableManager.getInstance()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun clear() = manager.fileCache.clear()

    @Test
    fun coolsTheRunningAppsThenOpensTheResult() {
        // The two FileBean entries under APP_KEY are what the screen counts and lists: the
        // heading's count and the adapter's itemCount of 2 both come from this list.
        manager.fileCache["APP_KEY"] = CopyOnWriteArrayList(listOf("com.a", "com.b").map { FileBean().apply { packageName = it } })
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 412 is read back as 41.2°C;
        // because the broadcast is sticky, the screen receives it as soon as it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 412))
        // As OpenCoolingAction starts it from the start flow
        val intent = Intent(RuntimeEnvironment.getApplication(), PowerCoolingAnimationActivity::class.java)
            .putExtra("isFromStartFlow", true)
        val activity = Robolectric.buildActivity(PowerCoolingAnimationActivity::class.java, intent).setup().get()

        assertEquals("2个应用正在发热", activity.findViewById<TextView>(R.id.tvLength).text.toString())
        assertEquals("41.2°C", activity.findViewById<TextView>(R.id.tvTemp).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rcvAppList).adapter!!.itemCount)

        // Three seconds of looper time run the screen's timed hand-off to ResultActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val result = shadowOf(activity).nextStartedActivity
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", result.component!!.className)
        assertEquals("降温完成", result.getStringExtra("resultResult"))
        assertTrue(result.getBooleanExtra("isFromStartFlow", false))
        assertTrue(activity.isFinishing)
    }
}
