package ad.loader

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.ralterix.android.ad.core.AdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import s4.RemoteInterstitialAd

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoadersTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        startAdSdk(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun interstitialWithNoFillCallsItsFinishCallbackAtOnce() {
        var finished = 0
        AdLoaders.loadInterstitialAd(activity, onAdFinished = { finished++ })
        assertEquals(1, finished)
    }

    @Test
    fun feedWithNoFillLeavesTheContainerEmptyAndFinishes() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var finished = false
        AdLoaders.loadFeedAd(activity, container, onAdFinished = { finished = true })
        idle()
        assertTrue(finished)
        assertEquals(0, container.childCount)
    }

    @Test
    fun rewardWithNoFillIsInvalidWithCodeZeroAndTellsTheUser() {
        var invalidCode: Int? = null
        AdLoaders.loadRewardVideoAd(activity, onReward = { error("no reward without an ad") }, onInvalid = { invalidCode = it })
        idle()
        assertEquals(0, invalidCode)
        assertEquals("广告加载失败，请重试~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPreloadedInterstitialIsShownFromThePoolOnceAndItsCloseFinishes() {
        var listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null
        var shows = 0
        val sdkAd = object : TTFullScreenVideoAd {
            override fun setFullScreenVideoAdInteractionListener(l: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) {
                listener = l
            }
            override fun showFullScreenVideoAd(activity: android.app.Activity) {
                shows++
                listener!!.onAdShow()
            }
        }
        AdLoaders.adPool.add(RemoteInterstitialAd(sdkAd, "preloaded"))
        var loaded: Any? = null
        var shown = false
        var finished = 0
        AdLoaders.loadInterstitialAd(activity, { loaded = it }, { shown = true }, { finished++ })
        idle()
        assertTrue(shown)
        assertEquals(0, finished)
        listener!!.onAdClose()
        idle()
        assertEquals(1, finished)
        assertEquals("preloaded", (loaded as Ad).getId())
        assertTrue(AdLoaders.adPool.isEmpty())
        // The next request finds no pooled ad and goes to the SDK, which has no fill.
        AdLoaders.loadInterstitialAd(activity, onAdFinished = { finished++ })
        assertEquals(1, shows)
        assertEquals(2, finished)
    }

    @Test
    fun beforeTheSdkStartsEveryEntryEndsTheCallersFlowAtOnce() {
        AdSdk.started = false
        val calls = ArrayList<String>()
        AdLoaders.loadFeedAd(activity, FrameLayout(activity), onAdFinished = { calls += "feed" })
        AdLoaders.loadInterstitialAd(activity, onAdFinished = { calls += "interstitial" })
        AdLoaders.loadRewardVideoAd(activity, onReward = { calls += "reward" }, onInvalid = { calls += "invalid $it" })
        AdLoaders.startSplashAd(activity, FrameLayout(activity), true, {}, {}, { calls += "splash" })
        assertEquals(listOf("feed", "interstitial", "invalid 0", "splash"), calls)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
