/*
 * Shows an SDK interstitial over the activity and forwards its show, bar-click and close events to
 * the AdCallback.
 */
package s4

import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class RemoteInterstitialAdRenderer(private val activity: Activity) : AdRenderer<RemoteInterstitialAd, AdCallback> {
    override fun render(ad: RemoteInterstitialAd, renderCallback: AdCallback) {
        ad.ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            // The full-screen ad reports no size, so width and height are passed as 0.
            override fun onAdShow() = renderCallback.onAdShow(ad, 0, 0)
            override fun onAdVideoBarClick() = renderCallback.onAdClicked(ad)
            override fun onAdClose() = renderCallback.onAdClosed(ad)
        })
        ad.ad.showFullScreenVideoAd(activity)
    }
}
