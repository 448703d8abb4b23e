package s4

import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.app.Activity
import android.content.Intent
import com.ralterix.android.ad.activity.LocalInsertAdActivity

/**
 * Shows a local interstitial in LocalInsertAdActivity, which reports its show and close.
 */
class InterstitialAdRenderer(private val activity: Activity) : AdRenderer<LocalInterstitialAd, AdCallback> {
    override fun render(ad: LocalInterstitialAd, renderCallback: AdCallback) {
        LocalInsertAdActivity.shown = ad to renderCallback
        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java))
    }
}
