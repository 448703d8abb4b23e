/*
 * Function object that asks the ResultActivity to show its notification dialog when invoked.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity

internal class ResultFinishLambda(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.showNotificationDialog()
    }
}
