/*
 * Starts clearFiles in a new coroutine on the activity's scope, keeps the Job in cleanupJob, and
 * returns without waiting.
 */
package app.clear.task

import app.clear.task.clearFiles
import com.jallenia.clear.ui.activity.WXClearActivity
import kotlinx.coroutines.launch

class WXClearAdCoroutine(private val activity: WXClearActivity) {
    suspend operator fun invoke() {
        activity.cleanupJob = activity.launch {
            activity.clearFiles()
        }
    }
}
