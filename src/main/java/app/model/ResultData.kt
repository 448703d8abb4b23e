/*
 * Plain mutable fields back the ScanAdapter properties, so readers of the interface see whatever
 * was last assigned here.
 */
package app.model

import com.jallenia.clear.bean.ScanAdapter

/** The animation that showResultDialog leaves on ObservableManager for the next result page. */
class ResultData : ScanAdapter {
    var flag1 = false
    var flag2 = false
    var flag3 = false
    override var tips = ""
    override var title = ""
    var subtitle = ""
    var secondLottieName = ""
    var secondResult = ""
    /**
     * Starts as an empty list, not null.
     */
    var mDataList: List<Any?> = java.util.ArrayList<Any>()

    /**
     * flag1, flag2 and flag3 map, in that order, to extraWait, is4s and notificationDepth.
     */
    override val extraWait get() = flag1
    override val is4s get() = flag2
    override val notificationDepth get() = flag3
    /**
     * subtitle holds the primary animation name, not the subtitle text.
     */
    override val lottiePrimary get() = subtitle
    override val lottieSecondary get() = secondLottieName
    override val completionText get() = secondResult
    override val files get() = mDataList
}
