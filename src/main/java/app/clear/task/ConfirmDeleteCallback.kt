package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity

/**
 * Kind 1: all-files access granted from the result page's optimize row: the optimize scan runs in
 * place.
 */
class ConfirmDeleteCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as ResultActivity).showOptimizeDialog()
        }
    }
}
