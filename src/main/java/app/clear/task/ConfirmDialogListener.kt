package app.clear.task

import com.jallenia.clear.ui.activity.SlimmingDownActivity

/** Kind 1: the slimming screen's notification access is granted from its tip, so its scan dialog opens. */
class ConfirmDialogListener(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 1) (target as SlimmingDownActivity).showScanDialog()
    }
}
