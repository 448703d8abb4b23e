package ad

import ad.loader.AdLoaders
import android.app.Activity

/** The leak lists' names for the interstitial of AdLoaders. */
object AdHelper {
    fun loadInterstitial(activity: Activity) = AdLoaders.preloadInterstitialAd(activity)

    fun showInterstitialAd(activity: Activity, onAdFinished: () -> Unit) = AdLoaders.showInsertAd(activity, onAdFinished)
}
