/*
 * Callback that shows the phone-boost result dialog on the result page, with a subtitle reporting
 * a memory figure in MB. The figure is drawn at random once and saved in SettingsStore under
 * "random", so later calls show the same number. Both branches build the same dialog and differ
 * only in passing authorization = true; flag picks the branch and is also passed as showDialog.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity
import app.beltafen.ResultDialogHelper
import app.clear.util.SettingsStore
import java.util.Random

/**
 * 加速入结果页
 */
class BoostResultAction : () -> Unit {

    private val activity: ResultActivity
    /**
     * Set to false by the one constructor, so invoke() takes the else branch.
     */
    private val flag: Boolean

    constructor(activity: ResultActivity) {
        this.activity = activity
        flag = false
    }

    override fun invoke() {

        if (flag) {
            val saved = SettingsStore.get("random", -1)
            val nextInt = if (saved != -1) {
                saved as Int
            } else {
                val random = Random().nextInt(800) + 200
                SettingsStore.save("random", random)
                random
            }
            val subTitle = "清理内存${nextInt}MB"
            ResultDialogHelper.show(
                activity,
                keepTitle = "手机加速",
                playResultText = "加速成功",
                subTitle = subTitle,
                lottie = "lottie_optimize.json",
                cleanType = "手机加速",
                showDialog = flag,
                authorization = true
            )
        } else {
            // -1 means no figure has been saved yet. Any other stored value is treated as an
            // earlier draw and cast to Int.
            val saved = SettingsStore.get("random", -1)
            val nextInt = if (saved != -1) {
                saved as Int
            } else {
                // nextInt(800) gives 0..799, so the figure lies in 200..999. For example, a draw
                // of 345 is saved as 545 and shown as 清理内存545MB.
                val random = Random().nextInt(800) + 200
                SettingsStore.save("random", random)
                random
            }
            val subTitle = "清理内存${nextInt}MB"
            ResultDialogHelper.show(
                activity,
                keepTitle = "手机加速",
                playResultText = "加速成功",
                subTitle = subTitle,
                lottie = "lottie_optimize.json",
                cleanType = "手机加速",
                showDialog = flag
            )
        }
    }
}
