/*
 * Reacts to the playback events of a shown reward video. On show it reports eCPM, adds an optional
 * float view over the current activity and notifies the caller. On close it removes that view and
 * reports either a dismiss or a failure. The choice depends on the shared verifyState flag, which
 * only onRewardArrived sets. RewardVideoShower creates that flag fresh for each render, so every
 * show starts unearned.
 */
package ad.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.click.LogUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cssg.greenclean.R
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.reporter.AdReporter
import ad.loader.AdFailureListener
import ad.loader.AdLoaders
import kotlin.jvm.internal.Ref

internal class RewardAdInteractionHandler(
    private val ad: TTRewardVideoAd,
    private val host: RewardVideoShower,
    private val callback: AdFailureListener,
    private val wrapper: RewardVideoAdWrapper,
    private val verifyState: Ref.BooleanRef
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
        // eCPM reporting is skipped silently when the mediation manager or its show eCPM is null,
        // and a null SDK name is reported as an empty string.
        val sdkManager = ad.mediationManager
        if (sdkManager != null) {
            val ecpm = sdkManager.showEcpm
            if (ecpm != null) {
                val ecpmFormatted = AdReporter.formatEcpm(ecpm.ecpm)
                AdReporter.reportEcpm(ecpm.sdkName ?: "", AdReporter.Format.RewardVideo, ecpmFormatted)
                AdReporter.report(
                    wrapper.requestId,
                    AdReporter.Event.AdShowed,
                    ecpm.sdkName ?: "",
                    AdReporter.Format.RewardVideo,
                    ecpmFormatted
                )
            }
        }
        // The float view needs both a live current activity and a configured factory. It is
        // inflated with the host's activity but added to the current activity's content frame. The
        // fixed id lets onAdClose find it again.
        AdCore.state().currentActivityRef.get()?.let { activity ->
            AdCore.config().floatViewFactory?.run {
                val floatView = createView(LayoutInflater.from(host.activity))
                bindView(floatView)
                floatView.id = R.id.id_reward_custom_float_view
                activity.window.decorView.findViewById<FrameLayout>(android.R.id.content).addView(floatView)
            }
        }

        callback.onAdShow(wrapper, 0, 0)
    }

    override fun onAdVideoBarClick() {
        // not use.
    }

    override fun onAdClose() {
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "RewardAd onAdClose ， rewardVerified ${verifyState.element}")
        AdCore.state().currentActivityRef.get()?.let { activity ->
            val layout = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val floatView = layout.findViewById<View>(R.id.id_reward_custom_float_view)
            // The null check lets a close succeed when no float view was added, for example
            // because there was no factory or no activity at show time.
            if (floatView != null) {
                layout.removeView(floatView)
            }
        }
        // Only a valid reward arrival before close yields onDismiss; closing without one reports
        // failure code 0.
        if (verifyState.element) {
            callback.onDismiss()
        } else {
            callback.onFailure(0)
        }
    }

    override fun onVideoComplete() {
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
    }

    override fun onVideoError() {
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
        // Code -2 marks playback errors, apart from a close without reward (0) and an ad that is
        // not ready (-1).
        AdLoaders.showToast(host.activity, "广告加载失败，请重试~")
        callback.onFailure(-2)
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        // not use.
    }

    override fun onSkippedVideo() {
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
    }

    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?
    ) {
        LogUtils.debug("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isRewardValid")
        // This is set only when isRewardValid is true, so only a valid arrival marks the reward as earned.
        if (isRewardValid) verifyState.element = true
    }
}
