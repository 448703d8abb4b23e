// Stand-in for the vendor ad SDK's local interstitial screen: a tap closes it, and it reports its
// show and close to the callback that s4.InterstitialAdRenderer handed over.
package com.ralterix.android.ad.activity

import ad.loader.AdCallback
import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import s4.LocalInterstitialAd

class LocalInsertAdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        image.setOnClickListener { finish() }
        setContentView(image)
        shown?.let { (ad, callback) -> callback.onAdShow(ad, 0, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        shown?.let { (ad, callback) -> callback.onAdClosed(ad) }
        shown = null
    }

    companion object {
        /** The ad being shown and the callback that hears of its show and close. */
        var shown: Pair<LocalInterstitialAd, AdCallback>? = null
    }
}
