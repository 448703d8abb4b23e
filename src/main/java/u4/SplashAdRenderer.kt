/*
 * Puts an SDK splash view into the container in place of earlier content and forwards its click
 * and show events to the AdCallback.
 */
package u4

import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTSplashAd

class SplashAdRenderer(private val container: FrameLayout) : AdRenderer<SplashAd, AdCallback> {
    override fun render(ad: SplashAd, renderCallback: AdCallback) {
        ad.ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) = renderCallback.onAdClicked(ad)
            override fun onAdShow(view: View, type: Int) = renderCallback.onAdShow(ad, view.width, view.height)
            // Both a skip and the end of the countdown report a close, so the callback treats
            // either one as the end of the splash.
            override fun onAdSkip() = renderCallback.onAdClosed(ad)
            override fun onAdTimeOver() = renderCallback.onAdClosed(ad)
        })
        container.removeAllViews()
        container.addView(ad.ad.splashView)
    }
}
