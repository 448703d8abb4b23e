package u4

import ad.loader.Ad
import android.graphics.Bitmap

/**
 * A local splash image from the ad config; it holds nothing to release.
 */
class LocalSplashAd(val image: Bitmap) : Ad {
    override fun getId(): String = ""
    override fun destroy() {}
}
