/*
 * Writes scan progress into the status line as a percentage of the activity's currentValue,
 * formatted with its decimalFormat.
 */
package app.clear.task

import com.jallenia.clear.databinding.ActivityAdPlugScanBinding
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity

class AdPlugScanProgressCoroutine(
    private var progress: Int,
    private val activity: CleanAdPlugScanActivity
) {

    fun run() {
        // Skipped when currentValue is zero or less, which avoids dividing by zero; progress 30 of
        // 120 gives 25.
        if (activity.currentValue > 0) {
            val percent = progress.toDouble() / activity.currentValue * 100
            val formatted = activity.decimalFormat.format(percent)
            (activity.requireBinding() as ActivityAdPlugScanBinding).tvStatus.text = "恶意广告清理中 $formatted%"
        }
    }
}
