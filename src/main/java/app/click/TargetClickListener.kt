/*
 * Routes a click by action code to one of four behaviours: forwarding a TextView click, a one-time
 * interstitial ad request on EmptyFileClearActivity, finishing RepeatFileClearActivity, or
 * DepthVideoFragment's own handleClick for every other code.
 */
package app.click

import ad.loader.AdLoaders
import android.view.View
import android.widget.TextView
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.EmptyFileClearActivity.AdCallbackAction
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.fragment.DepthVideoFragment

class TargetClickListener(@JvmField val action: Int, @JvmField val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as TextView).performClick()
            2 -> {
                // com.jallenia.clear.ui.activity.EmptyFileClearActivity
                (target as EmptyFileClearActivity).run {
                    // The flag is set before the load call, so later clicks skip the request even
                    // if the ad never finishes. AdCallbackAction is the onAdFinished callback.
                    if (!isAdRequested) {
                        isAdRequested = true
                        AdLoaders.loadInterstitialAd(this, onAdFinished = AdCallbackAction(this))
                    }
                }
            }
            3 -> {
                // com.jallenia.clear.ui.activity.RepeatFileClearActivity
                (target as RepeatFileClearActivity).finish()
            }
            else -> {
                // com.jallenia.clear.ui.fragment.DepthVideoFragment
                (target as DepthVideoFragment).handleClick(view)
            }
        }
    }
}
