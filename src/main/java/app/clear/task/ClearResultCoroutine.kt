/*
 * Empties the two ObservableManager file lists in a fixed order, BIG_KEY first and then CLEAR_KEY.
 * Each entry is cast to FileBean, the file at its path is deleted through FileDeleter with the
 * activity as context, and then that same entry is removed. An entry that is not a FileBean makes
 * the cast throw.
 */
package app.clear.task

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.RubbishCleanActivity
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import java.io.File

/**
 * RubbishCleanActivity.gotoResult — deletes every file listed under BIG_KEY and CLEAR_KEY
 * and removes it from its list.
 */
class ClearResultCoroutine(private val activity: RubbishCleanActivity) {
    suspend operator fun invoke() {
        ObservableManager.getInstance().getFileList("BIG_KEY").forEach {
            FileDeleter.delete(activity, File((it as FileBean).path))
            ObservableManager.getInstance().getFileList("BIG_KEY").remove(it)
        }
        ObservableManager.getInstance().getFileList("CLEAR_KEY").forEach {
            FileDeleter.delete(activity, File((it as FileBean).path))
            ObservableManager.getInstance().getFileList("CLEAR_KEY").remove(it)
        }
    }
}
