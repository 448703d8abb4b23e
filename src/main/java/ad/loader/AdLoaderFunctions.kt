package ad.loader

import android.app.Activity
import android.view.ViewGroup

fun loadFeedAd(activity: Activity, adContainer: ViewGroup) = AdLoaders.loadFeedAd(activity, adContainer)

/**
 * Shows an interstitial; callback runs when it has finished, or at once when there is none.
 */
fun loadInterstitialAd(activity: Activity, callback: () -> Unit = ConstantUnitLambda) =
    AdLoaders.loadInterstitialAd(activity, onAdFinished = callback)
