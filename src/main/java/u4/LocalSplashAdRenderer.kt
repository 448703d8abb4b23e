/*
 * Shows a local splash bitmap in the container in place of what it held before. A tap on the image
 * counts as closing the ad, and the show is reported at once.
 */
package u4

import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView

class LocalSplashAdRenderer(private val activity: Activity, private val container: FrameLayout) :
    AdRenderer<LocalSplashAd, AdCallback> {
    override fun render(ad: LocalSplashAd, renderCallback: AdCallback) {
        val image = ImageView(activity)
        image.setImageBitmap(ad.image)
        image.setOnClickListener { renderCallback.onAdClosed(ad) }
        container.removeAllViews()
        container.addView(image)
        // If the container has not been laid out yet, both sizes reported here are 0.
        renderCallback.onAdShow(ad, container.width, container.height)
    }
}
