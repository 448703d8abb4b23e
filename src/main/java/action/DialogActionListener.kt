package action

import com.jallenia.clear.ui.activity.ResultActivity

/** Kind 2: the result page's usage-access tip is refused, so the page closes. */
class DialogActionListener(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 2) (target as ResultActivity).finish()
    }
}
