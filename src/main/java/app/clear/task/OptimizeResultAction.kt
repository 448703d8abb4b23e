/*
 * Shows the "optimization done" result dialog with the optimize Lottie file when invoked.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity
import app.beltafen.ResultDialogHelper

class OptimizeResultAction(private val activity: ResultActivity) : () -> Unit {
    private val rewardFlag = false
    override fun invoke() {
        if (this.rewardFlag) {
            ResultDialogHelper.show(
                activity = activity,
                checkType = "卡慢优化",
                headerTitle = "优化完成",
                hintText = "看点有趣的放松下吧！",
                lottieFileName = "lottie_optimize.json",
                resultTag = "卡慢优化",
                autoLoadReward = true,
                showDongDongCastle = true
            )
            return
        }
        // The target page is "needReward" while the activity's animation is running and "needAd"
        // otherwise, and the reward is not auto-loaded.
        ResultDialogHelper.show(
            activity,
            "卡慢优化",
            "优化完成",
            "看点有趣的放松下吧！",
            "lottie_optimize.json",
            "卡慢优化",
            autoLoadReward = false,
            navigateToTargetPage = if (activity.isAnimationRunning) "needReward" else "needAd"
        )
    }
}
