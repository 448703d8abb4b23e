/*
 * Deletes the file behind each entry of the shared BIG_KEY and CLEAR_KEY lists through
 * FileDeleter, and drops each entry from its list after its file is handled.
 */
package app.clear.task

import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import java.io.File

internal class DepthClearResultCleaner(private val activity: MainDepthClearActivity) {
    suspend fun clean() {
        // All BIG_KEY entries are handled before any CLEAR_KEY entry.
        for (bean in ObservableManager.getInstance().getFileList("BIG_KEY")) {
            FileDeleter.delete(activity, File(bean.path))
            ObservableManager.getInstance().getFileList("BIG_KEY").remove(bean)
        }
        for (bean in ObservableManager.getInstance().getFileList("CLEAR_KEY")) {
            FileDeleter.delete(activity, File(bean.path))
            ObservableManager.getInstance().getFileList("CLEAR_KEY").remove(bean)
        }
    }
}
