/*
 * Invoking it opens TrashClearActivity from the result screen, always passing false as the second
 * argument to startTargetActivity.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.TrashClearActivity

/** 从结果页跳转到垃圾清理页。 */
class TrashNavigateAction(private val activity: ResultActivity) : () -> Unit {
    private val keepTrash = false

    override fun invoke() {
        activity.startTargetActivity(TrashClearActivity::class.java, keepTrash)
    }
}
