/*
 * Turns the SDK's callback-based splash load into one suspending call. Each load builds a slot
 * from the configured splash code id and resumes with either a Success that wraps the ad in a
 * SplashAd or a Failure.
 */
package u4

import ad.loader.AdLoadResult
import ad.loader.AdLoadScope
import android.app.Activity
import android.widget.FrameLayout
import app.click.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ralterix.android.ad.core.AdSdk
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads a splash ad from the SDK. An SDK error, no fill included, fails with -6.
 */
class RemoteSplashAdLoader(canSkip: Boolean, container: FrameLayout) : AdLoadScope {
    override suspend fun load(activity: Activity): AdLoadResult {
        // The id appears in the failure log and is kept in the SplashAd, which ties both to this
        // one load.
        val requestId = UUID.randomUUID().toString()
        return suspendCoroutine { continuation ->
            val adSlot = AdSlot.Builder().setCodeId(AdSdk.requireConfig().adIds.splashCodeId).setOrientation(1).build()
            // The trailing 3000 is the timeout, in milliseconds, that the SDK gives this load.
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtils.error("CJAdSdk.AdLoad", "SplashAd load failed, requestId $requestId, code $code, message $message.")
                    // Only the message reaches the result; the code and request id go to the log
                    // alone.
                    continuation.resume(AdLoadResult.Failure(-6, message))
                }

                override fun onSplashAdLoad(ad: TTSplashAd) {
                    // The ad is only loaded here; SplashAdRenderer later puts its view in a
                    // container.
                    continuation.resume(AdLoadResult.Success(SplashAd(ad, requestId)))
                }
            }, 3000)
        }
    }
}
