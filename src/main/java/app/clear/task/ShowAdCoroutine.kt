/*
 * A suspend step that deletes, on the IO dispatcher, the scanned files of every MFQQ row whose
 * selectState is 1. It then empties and zeroes those rows, and adShowing stays true while this
 * runs.
 */
package app.clear.task

import app.beltafen.FileDeleter
import com.jallenia.clear.ui.activity.MFQQClearActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** MFQQ clean's start, after its interstitial: deletes the selected rows' files and empties those rows. */
class ShowAdCoroutine(private val activity: MFQQClearActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.adShowing = true
        // The keys are taken once, so the same rows are both deleted and reset.
        val keys = activity.clearItems.filterValues { it.selectState == 1 }.keys
        withContext(Dispatchers.IO) {
            // A key with no entry in scanResults is skipped.
            keys.forEach { key -> activity.scanResults[key]?.forEach { FileDeleter.deleteFile(activity, it) } }
        }
        // The rows are reset after the IO block returns, back on the caller's dispatcher.
        for (key in keys) {
            activity.scanResults[key] = mutableListOf()
            activity.selectedSizes[key] = 0L
            activity.updateItemView(key, 0L, 0)
        }
        activity.adShowing = false
        activity.refreshSummary()
    }
}
