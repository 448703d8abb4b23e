/*
 * Function object that shows the deep-clean result dialog with the cleaned size, then finishes the
 * activity.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.MainDepthClearActivity
import app.beltafen.ResultDialogHelper

internal class DepthClearResultLambda(
    private val activity: MainDepthClearActivity,
    private val garbageSize: String,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // The interstitial flag is false only when the activity did not come from a result intent
        // and mode is 2; mode 1 gives true. finish() runs as soon as show returns.
        ResultDialogHelper.show(
            activity = activity,
            title = "深度清理完成",
            tvResultTitle = "共清理${garbageSize}垃圾",
            tvResult = "清理完成",
            lottiePath = "lottie_optimize.json",
            topTitle = "深度清理",
            autondeInterstitialAd = if (!activity.fromResultIntent && mode == 2) false else true,
            intentKey = "needReward"
        ).let { _ -> activity.finish() }
    }
}
