/*
 * Click handler that calls WXClearActivity.tryShowRewardAd for the given activity.
 */
package app.clear.task

import android.view.View
import com.jallenia.clear.ui.activity.WXClearActivity

class WxClearClickLambda(
    private val activity: WXClearActivity,

    ) : (View) -> Unit {

    override fun invoke(v: View) {
        WXClearActivity.tryShowRewardAd(activity)
    }

}
