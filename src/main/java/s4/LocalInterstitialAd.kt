package s4

import ad.loader.Ad
import com.ralterix.android.ad.repository.model.InsertBean

/**
 * A local interstitial from the ad config; it holds nothing to release.
 */
class LocalInterstitialAd(val insertBean: InsertBean) : Ad {
    override fun getId(): String = ""
    override fun destroy() {}
}
