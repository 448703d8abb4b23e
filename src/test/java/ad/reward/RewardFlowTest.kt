/*
 * Tests the reward-video flow piece by piece. It covers how InterstitialCallback maps results to a
 * reward or an invalid code, how RewardVideoShower shows an SDK video and reports its close, how
 * RewardAdLoadCallback resumes a load only once the video is cached, and how the local reward path
 * depends on the network. Every callback is recorded into events as a string, so a single list
 * comparison checks both what fired and in what order. Each test starts the SDK with startAdSdk
 * and hosts the flow in a fresh FragmentActivity.
 */
package ad.reward

import ad.loader.AdFailureListener
import ad.loader.AdLoadResult
import ad.loader.InterstitialCallback
import ad.loader.startAdSdk
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.click.NetworkStateCallback
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.model.VideoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class RewardFlowTest {
    private lateinit var activity: FragmentActivity
    private val events = ArrayList<String>()

    /**
     * Receives the showers' results, recording them as "failure N" and "dismiss".
     */
    private val listener = object : AdFailureListener {
        override fun onFailure(errorCode: Int) {
            events += "failure $errorCode"
        }
        override fun onDismiss() {
            events += "dismiss"
        }
    }

    @Before
    fun setUp() {
        startAdSdk(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A fake SDK reward video. The ready flag sets what its mediation manager's isReady returns,
     * and the fake keeps its interaction listener and the activity it was shown in, so the test
     * can drive and check them.
     */
    private class SdkRewardAd(private val ready: Boolean) : TTRewardVideoAd {
        var interaction: TTRewardVideoAd.RewardAdInteractionListener? = null
        var shownIn: Activity? = null
        override fun getMediationManager() = object : MediationManager {
            override fun isReady() = ready
            override fun getShowEcpm(): MediationManager.MediationAdEcpmInfo? = null
            override fun getBestEcpm(): MediationManager.MediationAdEcpmInfo? = null
            override fun destroy() {}
        }
        override fun setRewardAdInteractionListener(listener: TTRewardVideoAd.RewardAdInteractionListener) {
            interaction = listener
        }
        override fun showRewardVideoAd(activity: Activity) {
            shownIn = activity
        }
    }

    @Test
    fun aRewardIsGrantedOnDismissOrCode200AndEveryOtherCodeIsInvalid() {
        // The arguments, in order, are the activity, on show, on reward, and on invalid with its
        // code.
        val callback = InterstitialCallback(activity, { events += "show" }, { events += "reward" }, { events += "invalid $it" })
        callback.onFailure(200)
        callback.onFailure(-99)
        callback.onFailure(0)
        callback.onDismiss()
        callback.onAdShowFail(3, "render failed")
        idle()
        // Code 200 and a dismiss both grant the reward; -99 and 0 go to onInvalid with their code.
        // The show failure adds nothing, and no "show" is recorded.
        assertEquals(listOf("reward", "invalid -99", "invalid 0", "reward"), events)
    }

    @Test
    fun closingTheSdkVideoRewardsOnlyAfterTheRewardArrived() {
        val shower = RewardVideoShower(activity)
        val notReady = SdkRewardAd(ready = false)
        // A video whose mediation manager is not ready is never shown. The user gets the retry
        // toast and the listener gets failure -1.
        shower.render(RewardVideoAdWrapper(notReady, "r1"), listener)
        assertNull(notReady.shownIn)
        assertEquals("广告加载失败，请重试~", ShadowToast.getTextOfLatestToast())

        // The ready cases below run with this activity recorded as AdCore's current activity and
        // given a content view.
        AdCore.state().currentActivityRef = WeakReference(activity)
        activity.setContentView(FrameLayout(activity))
        val closedEarly = SdkRewardAd(ready = true)
        shower.render(RewardVideoAdWrapper(closedEarly, "r2"), listener)
        assertEquals(activity, closedEarly.shownIn)
        closedEarly.interaction!!.onAdShow()
        // Closed before onRewardArrived, so the listener gets failure 0 rather than a dismiss.
        closedEarly.interaction!!.onAdClose()

        val watched = SdkRewardAd(ready = true)
        shower.render(RewardVideoAdWrapper(watched, "r3"), listener)
        watched.interaction!!.onRewardArrived(true, 0, null)
        // Closed after the reward arrived, so the listener gets a dismiss.
        watched.interaction!!.onAdClose()
        assertEquals(listOf("failure -1", "failure 0", "dismiss"), events)
    }

    @Test
    fun aCachedSdkVideoLoadsAndAMissingOneFails() {
        val results = ArrayList<AdLoadResult>()
        // Collects whatever the load callbacks resume with. Unlike a suspended coroutine, this
        // continuation accepts more than one resume, so several callbacks can share it.
        val continuation = object : Continuation<AdLoadResult> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<AdLoadResult>) {
                results += result.getOrThrow()
            }
        }
        val ad = SdkRewardAd(ready = true)
        // onRewardVideoAdLoad alone does not resume; the ad is handed over only once it is cached.
        RewardAdLoadCallback("req-1", activity, continuation).onRewardVideoAdLoad(ad)
        assertTrue(results.isEmpty())
        RewardAdLoadCallback("req-1", activity, continuation).onRewardVideoCached(ad)
        // A cached callback with no ad resumes with failure code -6.
        RewardAdLoadCallback("req-2", activity, continuation).onRewardVideoCached(null)
        val success = results[0] as AdLoadResult.Success
        // The loaded ad carries the request id that was given to its callback.
        assertEquals("req-1", success.ad.getId())
        assertEquals(-6, (results[1] as AdLoadResult.Failure).code)
    }

    @Test
    fun theLocalRewardNeedsTheNetworkAndAVideoAndReportsBackFromItsScreen() {
        // Reports the network as lost, so the local reward path sees no connection.
        NetworkStateCallback.instance.onLost(ShadowNetwork.newInstance(1))
        // runBlocking runs the suspending load on the test thread and returns its result.
        val offline = runBlocking { LocalRewardAdLoader().load(activity) } as AdLoadResult.Failure
        assertEquals(-99, offline.code)
        val launcher = LocalRewardLauncher(activity)
        launcher.render(LocalRewardAd(VideoBean("https://ads.invalid/v.mp4", "1", "https://ads.invalid", null)), listener)
        // Rendering while offline starts no screen; the listener gets failure -99 instead.
        assertNull(shadowOf(activity).nextStartedActivity)

        // With the network back, the loader fails with -5 instead, since no local video is
        // available.
        NetworkStateCallback.instance.onAvailable(ShadowNetwork.newInstance(1))
        val noVideo = runBlocking { LocalRewardAdLoader().load(activity) } as AdLoadResult.Failure
        assertEquals(-5, noVideo.code)
        // Now rendering starts LocalRewardActivity with countdown_time 10 and the video URL as
        // extras.
        launcher.render(LocalRewardAd(VideoBean("https://ads.invalid/v.mp4", "1", "https://ads.invalid", null)), listener)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LocalRewardActivity::class.java.name, intent.component!!.className)
        assertEquals(10, intent.getIntExtra("countdown_time", 0))
        assertEquals("https://ads.invalid/v.mp4", intent.getStringExtra("videoUrl"))

        // Builds the started screen from the captured intent, marks it rewarded, and destroys it;
        // the dismiss in events comes from this screen.
        val screen = Robolectric.buildActivity(LocalRewardActivity::class.java, intent).setup()
        screen.get().localRewardState().isRewarded = true
        screen.destroy()
        // Only the offline render reached the listener; the load failures were return values, not
        // callbacks.
        assertEquals(listOf("failure -99", "dismiss"), events)
    }
}
