package task

import app.clear.task.reloadData
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The duplicate-file screen's scan, as the coroutine its launch runs: groups the scanned files by name. */
class SimilarFileScanTask(
    private val activity: RepeatBixFileClearActivity,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reloadData(activity)
}
