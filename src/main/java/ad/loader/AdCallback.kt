/*
 * Defines the callbacks for showing an ad: show failure, shown, clicked and closed. The defaults
 * log through AdCallbackLog, so an implementer overrides only the events it acts on. onAdClosed
 * does nothing by default.
 */
package ad.loader

import androidx.annotation.RestrictTo
import app.click.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {
    fun onAdShowFail(code: Int, message: String): Unit = AdCallbackLog.logAdShowFail(code, message)
    fun onAdShow(adData: Ad, width: Int, height: Int): Unit = AdCallbackLog.logAdShow(adData, width, height)
    fun onAdClicked(adData: Ad): Unit = AdCallbackLog.logAdClicked(adData)
    fun onAdClosed(adData: Ad): Unit {}

    object AdCallbackLog {
        fun logAdClicked(adData: Ad) {
            Logger.forest.debug("AdCallback onAdClicked ")
        }

        fun logAdShow(adData: Ad, width: Int, height: Int) {
            Logger.forest.debug("AdCallback onAdShow width $width , height $height")
        }

        fun logAdShowFail(code: Int, message: String) {
            Logger.forest.debug("AdCallback onAdShowFail code $code, message $message")
        }
    }
}
