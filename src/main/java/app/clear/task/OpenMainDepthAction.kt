/*
 * Opens the main depth clear screen from a result activity, always passing flag as false.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.ResultActivity

class OpenMainDepthAction(val activity: ResultActivity) : () -> Unit {
    val flag: Boolean = false
    override fun invoke() {
        activity.startTargetActivity(MainDepthClearActivity::class.java, flag)
    }
}
