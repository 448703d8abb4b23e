/*
 * Maps ad show and close events to two parameterless lambdas, which drop the ad and its size. Show
 * failures and clicks fall through to the AdCallback defaults.
 */
package ad.loader

/**
 * Interstitial 使用的最小接口实现。
 */
class SimpleAdListener(
    private val onRendered: () -> Unit,
    private val onDismissed: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String) {
        super.onAdShowFail(code, message)
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        onRendered()
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        onDismissed()
    }
}
