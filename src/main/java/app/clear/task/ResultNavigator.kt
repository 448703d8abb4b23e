/*
 * Picks the exit path from the result screen's flags, checked in this order: reward video result,
 * then isFromResult, then everything else.
 */
package app.clear.task

import ad.loader.AdLoaders
import com.jallenia.clear.ui.activity.ResultActivity
import kotlinx.coroutines.launch

/** Decides what happens when the result screen is left. */
class ResultNavigator(
    private val activity: ResultActivity,
) : () -> Unit {
    override operator fun invoke() {
        when {
            // If the screen is stopped, the next step runs in a coroutine; otherwise an
            // interstitial ad is loaded.
            activity.isRewardVideoResult -> {
                if (activity.isStopped) {
                    activity.launch { activity.resultAnimationContinuation() }
                } else {
                    AdLoaders.loadInterstitialAd(activity)
                }
            }
            activity.isFromResult -> activity.showPendingAnimation()
            else -> {
                if (activity.isStopped) {
                    activity.launch { activity.playResultAnimation() }
                } else {
                    AdLoaders.loadInterstitialAd(activity)
                }
                // In the default branch, the pending animation is shown after either choice.
                activity.showPendingAnimation()
            }
        }
    }
}
