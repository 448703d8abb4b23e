/*
 * Bridges the SDK's reward video load listener to a suspended coroutine by resuming the
 * Continuation with an AdLoadResult. A load error or a null cached ad resumes with Failure -6. A
 * non-null cached ad resumes with a Success holding a RewardVideoAdWrapper. onRewardVideoAdLoad
 * only logs, so the coroutine waits for the cached callback.
 */
package ad.reward

import android.app.Activity
import ad.loader.AdLoadResult
import ad.loader.AdLoaders
import app.click.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ralterix.android.ad.reporter.AdReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RewardAdLoadCallback(
    private val requestId: String,
    private val activity: Activity,
    private val continuation: Continuation<AdLoadResult>
) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String) {
        LogUtils.error(
            "CJAdSdk.AdLoad.Reward",
            "reward ad load failed, requestId $requestId , code $code, message $message."
        )
        AdLoaders.showToast(activity, "广告加载失败，请重试~")
        AdReporter.report(
            requestId,
            AdReporter.Event.AdError,
            format = AdReporter.Format.RewardVideo,
            code = code.toString()
        )
        // A continuation can be resumed only once; resuming it again from a later callback throws
        // IllegalStateException.
        continuation.resume(AdLoadResult.Failure(-6, message))
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "reward ad load success, requestId $requestId.")
    }

    /**
     * This no-argument overload does nothing; only the overload that receives the ad resumes the
     * coroutine.
     */
    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        val continuation = continuation
        val requestId = requestId

        if (ad == null) {
            AdLoaders.showToast(activity, "广告加载失败，请重试~")
            LogUtils.error("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $requestId , but ad is null.")
            continuation.resume(
                AdLoadResult.Failure(-6, "reward ad is null.")
            )
            return
        }

        LogUtils.debug("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $requestId.")
        // The loaded event is reported only when the mediation manager gives a best eCPM, but the
        // success result is returned either way.
        val info = ad.mediationManager?.bestEcpm
        if (info != null) {
            AdReporter.report(
                requestId,
                AdReporter.Event.AdLoaded,
                info.sdkName ?: "",
                AdReporter.Format.RewardVideo,
                AdReporter.formatEcpm(info.ecpm)
            )
        }

        continuation.resume(
            AdLoadResult.Success(
                RewardVideoAdWrapper(
                    ad,
                    requestId = requestId
                )
            )
        )
    }
}
