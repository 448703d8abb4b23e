/*
 * Tests two screens opened from the clean-up tools tab. The network check page is built directly,
 * and its sections' visibility is checked as the main looper clock advances. Device details is
 * started through its static start helper and then built from the queued intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.NetWorkLibActivity
import com.ralterix.android.tools.device.DeviceDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetWorkAndDeviceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theNetworkCheckRevealsItsThreeResultsThenOffersARestart() {
        // As AntNetWorkLibAction opens it from the clean-up tools tab
        val page = Robolectric.buildActivity(NetWorkLibActivity::class.java, Intent(app, NetWorkLibActivity::class.java)).setup().get()
        // Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
        fun shown(id: Int) = page.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(R.id.must_rotation_any) && !shown(R.id.must_result_any))
        // At 2 s the spinner gives way to the first result while the second is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(shown(R.id.must_result_any) && !shown(R.id.must_rotation_any) && !shown(R.id.must_result2_any))
        // At 6 s in total the third result, restart and network state are shown and the content is
        // still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertTrue(shown(R.id.must_result3_any) && shown(R.id.must_restart_any) && shown(R.id.must_net_state_any) && !shown(R.id.must_content_any))

        // Restart brings the content back and hides the results and restart, with no clock
        // advance.
        page.findViewById<View>(R.id.must_restart_any).performClick()
        assertTrue(shown(R.id.must_content_any) && !shown(R.id.must_result_any) && !shown(R.id.must_restart_any))
    }

    @Test
    fun deviceDetailsShowThePhonesMakeAndSystem() {
        // As OpenDeviceDetailsAction opens it from the clean-up tools tab
        val tab = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The title passed here must become the page's tv_title.
        DeviceDetailsActivity.startActivity(tab, "设备信息", null)
        val intent = shadowOf(tab).nextStartedActivity
        val page = Robolectric.buildActivity(DeviceDetailsActivity::class.java, intent).setup().get()
        assertEquals("设备信息", page.findViewById<TextView>(R.id.tv_title).text.toString())
        val info = page.findViewById<TextView>(R.id.tv_device_info).text.toString()
        // The info must contain the model and release that Robolectric's Build reports.
        assertTrue(info.contains("型号：${Build.MODEL}") && info.contains("Android ${Build.VERSION.RELEASE}"))
    }
}
