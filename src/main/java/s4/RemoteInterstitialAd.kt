package s4

import ad.loader.Ad
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * An interstitial from the SDK, with the id of its load.
 */
class RemoteInterstitialAd(val ad: TTFullScreenVideoAd, private val requestId: String) : Ad {
    override fun getId(): String = requestId
    override fun destroy() {}
}
