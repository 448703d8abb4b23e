/*
 * Opens WXClearActivity from the result screen through startTargetActivity, always passing false
 * for fromWithdroawPage.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.WXClearActivity

class ResultToWxClearAction(
    private val activity: ResultActivity,

) : () -> Unit {

    private val fromWithdroawPage = false

    override fun invoke() {
        activity.startTargetActivity(WXClearActivity::class.java, fromWithdroawPage)
    }

}
