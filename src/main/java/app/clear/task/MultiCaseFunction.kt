/*
 * One function type that does two jobs chosen by caseCode. Case 0 returns true when data and
 * context are FileBeans with equal paths. Any other code ignores data, calls tryShowRewardAd and
 * returns Unit.
 */
package app.clear.task

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.WXClearActivity

class MultiCaseFunction(
    private val caseCode: Int,
    private val context: Any
) : (Any) -> Any {
    override fun invoke(data: Any): Any {
        return when (caseCode) {
            0 -> {
                val oldFile = data as FileBean
                val currentFile = context as FileBean
                currentFile.path == oldFile.path
            }
            else -> {
                WXClearActivity.tryShowRewardAd(context as WXClearActivity)
                Unit
            }
        }
    }

}
