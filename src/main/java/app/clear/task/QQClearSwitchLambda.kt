/*
 * Wraps two unrelated one-argument actions, chosen by kind.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.QQClearActivity

/** kind 为 0 时处理 QQClearActivity 的点击，否则按区间截取字符串。 */
class QQClearSwitchLambda(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // For kinds other than 0, arg must be an IntRange and target a CharSequence; the range is
        // inclusive, so 0..2 on "abcd" gives "abc".
        return when (kind) {
            0 -> QQClearActivity.showAdIfNeeded(target as QQClearActivity)
            else -> (target as CharSequence).substring(arg as IntRange)
        }
    }
}
