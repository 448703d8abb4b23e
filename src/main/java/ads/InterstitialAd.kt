package ads

import android.app.Activity

fun loadInterstitialAd(activity: Activity) = ad.loader.loadInterstitialAd(activity)
