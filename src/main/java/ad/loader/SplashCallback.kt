/*
 * Splash listener that moves the caller's callbacks onto the UI thread. Showing calls onAdShown,
 * while a show failure and a close both call onAdFinished, so the caller's finish path runs either
 * way. Clicks are only logged.
 */
package ad.loader

import android.app.Activity
import ad.loader.AdCallback.AdCallbackLog.logAdClicked
import ad.loader.AdCallback.AdCallbackLog.logAdShow
import ad.loader.AdCallback.AdCallbackLog.logAdShowFail

class SplashCallback(
    val activity: Activity,
    val onAdShown: () -> Unit,
    val onAdFinished: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String) {
        logAdShowFail(code, message)
        activity.runOnUiThread { onAdFinished() }
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        logAdShow(ad, width, height)
        activity.runOnUiThread { onAdShown() }
    }

    override fun onAdClicked(ad: Ad) {
        logAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        activity.runOnUiThread { onAdFinished() }
    }
}
