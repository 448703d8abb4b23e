/*
 * Runs when the ad-plugin scan flow completes. It stops the scan animation, sets the status text
 * and resets all four item labels. Unless the activity is already finishing, it then shows the
 * result dialog with the formatted count and closes the scan screen. The collector and throwable
 * arguments are never read, so the same steps run whether the flow ended normally or with an
 * error.
 */
package app.clear.task

import app.beltafen.ResultDialogHelper
import com.jallenia.clear.databinding.ActivityAdPlugScanBinding
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 广告插件清理流程结束后：重置界面文字并打开清理结果页。
 */
class CleanAdPlugScanContinuation(
    val activity: CleanAdPlugScanActivity
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable?): Any? {
        val defaultValue = CleanAdPlugScanActivity.DEFAULT_VALUE

        (activity.getBinding() as ActivityAdPlugScanBinding).statusText.text = "恶意广告清理中"
        (activity.getBinding() as ActivityAdPlugScanBinding).scanAnimView.cancelAnimation()

        (activity.getBinding() as ActivityAdPlugScanBinding).thirdItemStatus.text = "无"
        (activity.getBinding() as ActivityAdPlugScanBinding).secondItemStatus.text = "无"
        (activity.getBinding() as ActivityAdPlugScanBinding).firstItemStatus.text = "无"
        (activity.getBinding() as ActivityAdPlugScanBinding).fourthItemStatus.text = "无"

        // The dialog and finish() are skipped together when the activity is already finishing, so
        // the labels are still reset in that case.
        if (!activity.isFinishing) {
            ResultDialogHelper.show(
                activity,
                "广告清理完成",
                "已清理${activity.countFormatter}个广告插件",
                "及时清理，减少恶意广告",
                "lottie_good.json",
                "广告清理完成",
                from = "needReward"
            )
            activity.finish()
        }

        // Returns Unit on both paths, whether or not the dialog was shown.
        return Unit
    }
}
