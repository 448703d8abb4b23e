/*
 * Turns the SDK's callback-based full-screen video load into one suspending call. Each load builds
 * a slot from the configured interstitial code id and resumes with either a Success that wraps the
 * ad or a Failure.
 */
package s4

import ad.loader.AdLoadResult
import ad.loader.AdLoadScope
import android.app.Activity
import app.click.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.ralterix.android.ad.core.AdSdk
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads a full-screen interstitial from the SDK. An SDK error, no fill included, fails with -6.
 */
class RemoteInterstitialAdLoader : AdLoadScope {
    override suspend fun load(activity: Activity): AdLoadResult {
        // A fresh random id per load ties the failure log line and the returned ad to this one
        // request.
        val requestId = UUID.randomUUID().toString()
        // The coroutine stays suspended until one of the listener methods below resumes it;
        // resuming a second time would throw.
        return suspendCoroutine { continuation ->
            val adSlot = AdSlot.Builder().setCodeId(AdSdk.requireConfig().adIds.interstitialCodeId).setOrientation(1).build()
            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtils.error("CJAdSdk.AdLoad", "InterstitialAd load failed, requestId $requestId, code $code, message $message.")
                    // Only the SDK's message reaches the result; the code and request id go to the
                    // log alone.
                    continuation.resume(AdLoadResult.Failure(-6, message))
                }

                // The ad is only loaded here; RemoteInterstitialAdRenderer shows it later.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    continuation.resume(AdLoadResult.Success(RemoteInterstitialAd(ad, requestId)))
                }
            })
        }
    }
}
