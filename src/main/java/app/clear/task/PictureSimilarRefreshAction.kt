/*
 * Wraps PictureSimilarActivity.refreshAdapter for this activity as a no-argument function
 * returning Unit.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.PictureSimilarActivity

class PictureSimilarRefreshAction(private val activity: PictureSimilarActivity) : () -> Any {
    override fun invoke(): Any {
        PictureSimilarActivity.refreshAdapter(activity)
        return Unit
    }
}
