package action

import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity

/**
 * Kind 1: the image list's delete is confirmed, so the selected images are deleted. Kind 2: the
 * result page's usage-access tip is refused, so the page closes. Kind 3: the slimming screen's
 * notification access is granted, so its scan dialog opens.
 */
class DialogActionListener(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> ImageListActivity.deleteSelectedImages(target as ImageListActivity)
            2 -> (target as ResultActivity).finish()
            3 -> (target as SlimmingDownActivity).showScanDialog()
        }
    }
}
