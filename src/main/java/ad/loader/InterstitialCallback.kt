/*
 * Reward-video listener for the SDK path of loadRewardVideoAd, which moves the caller's callbacks
 * onto the UI thread with runOnUiThread. A dismiss grants the reward. A failure code goes to
 * RewardRunnable, which rewards on 200 and otherwise passes the code to onInvalid. Show failures
 * and clicks are only logged.
 */
package ad.loader

import android.app.Activity
import ad.loader.AdCallback.AdCallbackLog.logAdClicked
import ad.loader.AdCallback.AdCallbackLog.logAdShowFail

class InterstitialCallback(
    val activity: Activity,
    private val onAdShown: () -> Unit,
    private val onReward: () -> Unit,
    val onInvalid: (code: Int) -> Unit
) : AdFailureListener {
    override fun onAdShowFail(code: Int, message: String) {
        logAdShowFail(code, message)
    }

    override fun onFailure(code: Int) {
        activity.runOnUiThread(RewardRunnable(code, onReward, onInvalid))
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        activity.runOnUiThread { onAdShown() }
    }

    override fun onAdClicked(ad: Ad) {
        logAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
    }

    override fun onDismiss() {
        activity.runOnUiThread { onReward() }
    }
}
