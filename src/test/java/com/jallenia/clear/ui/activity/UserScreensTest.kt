/*
 * Robolectric tests for three screens reached from the user tab: about us, the
 * battery-optimisation whitelist and the settings list. The whitelist test seeds
 * ObservableManager's fileCache with apps and marks one as exempt through the shadow PowerManager.
 * It then reads row names through rows(), which lays the RecyclerView out and runs the main looper
 * before reading children. tearDown empties fileCache after every test, so apps seeded in one test
 * do not show up in the next.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.bean.FileBean
import config.ConfigUrls
import org.junit.After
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

/** The screens the user tab and its settings open: about us, the acceleration whitelist, settings. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ObservableManager.getInstance().fileCache.clear() // the manager outlives each test
    }

    /** The rows shown once the list's change animations are over. */
    private fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) passes unspecified specs and layout sets a fixed 1080 by 2000 box, so the
        // list binds rows without a window; only rows that fit in that height become children.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // Advancing the main looper's clock by one second runs the work it has posted before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns each row's tv_name in on-screen order, laying the list out again on every call so
     * that clicks since the last read show up.
     */
    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    @Test
    fun aboutUsShowsTheVersionAndOpensThePolicyPage() {
        ShadowEnvironment.addExternalDir("sdcard")
        // The user tab's 关于我们 row starts it by this intent
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java, Intent(app, AboutUsActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = screen.getBinding()
        assertEquals("绿色清理", binding.tvAppName.text.toString())
        // The expected version text keeps its trailing space, because the assertion compares the
        // whole string exactly.
        assertEquals("V1.0.0 release ", binding.tvVersionInfo.text.toString())
        // Both links must open WebViewActivity with the same privacy policy URL from ConfigUrls;
        // each pass consumes the intent its own click started.
        for (link in listOf(binding.switchView, binding.webLinkView)) {
            link.performClick()
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(ConfigUrls.getPrivacyPolicyUrl(), page.getStringExtra("url"))
        }
        binding.backView.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theWhitelistSortsAppsByTheirExemptionAndATapMovesAnAppAcross() {
        ShadowEnvironment.addExternalDir("sdcard")
        // APP_KEY holds the app list the whitelist screen shows. The next line marks only Maps as
        // ignoring battery optimisation, so Chat and News begin as optimised.
        ObservableManager.getInstance().fileCache["APP_KEY"] = CopyOnWriteArrayList(listOf(
            FileBean().apply { packageName = "com.chat"; appName = "Chat" },
            FileBean().apply { packageName = "com.maps"; appName = "Maps" },
            FileBean().apply { packageName = "com.news"; appName = "News" }))
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations("com.maps", true)

        val screen = Robolectric.buildActivity(BatteryOptimizeAppListActivity::class.java,
            Intent(app, BatteryOptimizeAppListActivity::class.java)).setup().get()
        val exempt = screen.getBinding().rvClose
        val optimised = screen.getBinding().rvOpen
        // rvClose holds the exempt apps and rvOpen the optimised ones. Maps is alone in rvClose,
        // and Chat and News keep their seeded order.
        assertEquals(listOf("Maps"), names(exempt))
        assertEquals(listOf("Chat", "News"), names(optimised))

        rows(optimised)[1].performClick() // News becomes exempt, on top
        assertEquals(listOf("News", "Maps"), names(exempt))
        // The moved row's sw_optimize is selected, which marks it as exempt.
        assertTrue(rows(exempt)[0].findViewById<ImageView>(R.id.sw_optimize).isSelected)
        rows(exempt)[1].performClick() // Maps goes back to the optimised list, on top
        assertEquals(listOf("Maps", "Chat"), names(optimised))
        assertEquals(listOf("News"), names(exempt))

        screen.getBinding().backView.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun settingsRowsOpenPrivacyAndTheWhitelist() {
        ShadowEnvironment.addExternalDir("sdcard")
        val screen = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        val list = rows(screen.getBinding().recyclerView)
        // Three rows are expected in this order; the test taps only the first two.
        assertEquals(listOf("隐私设置", "加速白名单", "打开常驻通知栏"), list.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        list[0].performClick()
        assertEquals(UserPrivacyActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        list[1].performClick()
        assertEquals(BatteryOptimizeAppListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.getBinding().ivBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
