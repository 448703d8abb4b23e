/*
 * Shows a loaded RewardVideoAdWrapper. If the ad's mediation manager is ready, it installs a
 * RewardAdInteractionHandler and starts playback on the host activity. Otherwise it shows a toast
 * and fails with -1.
 */
package ad.reward

import android.app.Activity
import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentActivity
import app.click.LogUtils
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdFailureListener
import ad.loader.AdLoaders
import ad.loader.AdRenderer
import kotlin.jvm.internal.Ref

@RestrictTo(RestrictTo.Scope.LIBRARY)
class RewardVideoShower(activity: FragmentActivity) : AdRenderer<Ad, AdCallback> {
    val activity: Activity = activity

    override fun render(ad: Ad, callback: AdCallback) {
        val wrapper = ad as RewardVideoAdWrapper
        val failureListener = callback as AdFailureListener
        // A fresh flag for each render keeps a reward earned in an earlier show from counting for
        // this one; the handler writes it and reads it on close.
        val verifyState = Ref.BooleanRef()

        wrapper.ad.run {
            if (mediationManager.isReady) {
                // set ad event listener.
                setRewardAdInteractionListener(
                    RewardAdInteractionHandler(
                        ad = this,
                        host = this@RewardVideoShower,
                        callback = failureListener,
                        wrapper = wrapper,
                        verifyState = verifyState
                    )
                )
                // The listener is attached before playback starts, so the first events reach the
                // handler.
                showRewardVideoAd(activity)
            } else {
                AdLoaders.showToast(activity, "广告加载失败，请重试~")
                LogUtils.debug("CJAdSdk.AdLoad.Reward", "RewardAd is not ready to show, skip.")
                failureListener.onFailure(-1)
            }
        }
    }
}
