/*
 * Requests one reward video from the SDK and suspends until RewardAdLoadCallback resumes with the
 * result. Each call tags its request with a fresh random UUID. That id appears in logs and reports
 * and becomes the resulting wrapper's id.
 */
package ad.reward

import android.app.Activity
import ad.loader.AdLoadResult
import ad.loader.AdLoadScope
import ad.loader.AdLoaders
import androidx.annotation.RestrictTo
import app.click.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.AdCore
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
class RewardAdLoader : AdLoadScope {
    override suspend fun load(activity: Activity): AdLoadResult {
        val requestId = UUID.randomUUID().toString()
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "start to load reward ad, requestId $requestId.")
        // A loading toast is shown on every attempt, before the request is made.
        AdLoaders.showToast(activity, "加载中，请稍后~")
        // suspendCoroutine is not cancellable, so the caller waits for a load callback even if its
        // scope is cancelled.
        return suspendCoroutine { continuation ->
            TTAdSdk.getAdManager().createAdNative(activity).run {
                val adSlot: AdSlot = AdSlot.Builder()
                    // ad code id.
                    .setCodeId(AdCore.config().rewardCodeProvider.getCodeId())
                    // set ad orientation.
                    .setOrientation(1)
                    // set mediation ad slot.
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            // enable ad mute, or not.
                            .setMuted(false)
                            // set 1.0f means play audio in 100% of the volume.
                            .setVolume(1.0f)
                            // enable bid notify.
                            .setBidNotify(true)
                            .build()
                    )
                    .build()
                // The load starts inside the suspend block, so the callback already holds the
                // continuation before any result can arrive.
                loadRewardVideoAd(
                    adSlot, RewardAdLoadCallback(requestId, activity, continuation)
                )
            }
        }
    }
}
