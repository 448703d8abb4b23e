/*
 * Click callback that ignores the clicked view and calls showAdIfNeeded with the held activity.
 */
package app.clear.task

import android.view.View
import com.jallenia.clear.ui.activity.QQClearActivity

/** 点击后交由 QQClearActivity 处理。 */
internal class QQClearClickHandler(private val activity: QQClearActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        QQClearActivity.showAdIfNeeded(activity)
    }
}
