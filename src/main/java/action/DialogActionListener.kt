package action

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity

/**
 * Kind 2: the result page's usage-access tip is refused, so the page closes. Kind 3: the slimming
 * screen's notification access is granted, so its scan dialog opens.
 */
class DialogActionListener(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 2) (target as ResultActivity).finish()
        if (kind == 3) (target as SlimmingDownActivity).showScanDialog()
    }
}
