/*
 * Opens QQClearActivity from the result screen through ResultActivity.startTargetActivity, always
 * passing false for fromWithdroawPage.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.ResultActivity

class ResultToQqClearAction(
    private val activity: ResultActivity,

    ) : () -> Unit {
    private val fromWithdroawPage = false

    override fun invoke() {
        activity.startTargetActivity(QQClearActivity::class.java, fromWithdroawPage)
    }

}
