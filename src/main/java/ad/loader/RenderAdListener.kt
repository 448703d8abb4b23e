/*
 * Routes Feed ad events to caller lambdas and an AdResultHandler. A shown ad passes the ad and its
 * size to onRendered, then to handleShow. A closed ad runs onDismissed, then handleClose.
 */
package ad.loader

/**
 * Feed 场景的 AdCallback 实现。
 */
class RenderAdListener(
    private val onRendered: (Ad, Int, Int) -> Unit,
    private val clickHandler: AdResultHandler,
    private val onDismissed: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String) {
        super.onAdShowFail(code, message)
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        onRendered(ad, width, height)
        clickHandler.handleShow(ad)
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        onDismissed()
        clickHandler.handleClose(ad)
    }
}
