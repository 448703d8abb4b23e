/*
 * Adapts AdCallback events into two activity-supplied lambdas: a shown ad runs onLoaded and a
 * closed ad runs onFailed, both posted through runOnUiThread so they run on the main thread.
 */
package ad.loader

import android.app.Activity

/**
 * Activity 用的简化 AdCallback，回调在主线程执行
 */
class ActivityAdListener(
    private val activity: Activity,
    private val onLoaded: () -> Unit,
    private val onFailed: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String) {
        super.onAdShowFail(code, message)
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        super.onAdShow(ad, 0, 0)
        //@text 确保 UI 操作在主线程执行
        activity.runOnUiThread { onLoaded() }
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    /**
     * No super call is made here, so closing the ad only triggers onFailed.
     */
    override fun onAdClosed(ad: Ad) {
        //@text 确保 UI 操作在主线程执行
        activity.runOnUiThread { onFailed() }
    }
}
