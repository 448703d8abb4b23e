/*
 * Handler callback for the trash clean. A progress message shows the formatted total. A timeout
 * deletes the selected files, drops them from the shared CLEAR_KEY list and from mList, and then
 * sends the finish message, which opens the result page with the cleared size.
 */
package app.clear.task

import android.os.Handler
import android.os.Message
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.jallenia.clear.ui.activity.TrashClearActivity
import util.FileSizeFormatter

/**
 * TrashClearActivity's messages: MSG_PROGRESS shows the total found so far, MSG_TIMEOUT (the clean
 * animation's end) deletes the selected files and MSG_FINISH opens the result.
 */
class TrashMessageCallback(private val activity: TrashClearActivity) : Handler.Callback {
    /**
     * Bytes deleted by this callback. It is only added to, so each timeout adds to the total of
     * earlier timeouts.
     */
    private var clearedSize = 0L

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            activity.MSG_PROGRESS -> activity.binding.tvTotalSize.text = FileSizeFormatter.format(2, activity.totalSize)
            activity.MSG_TIMEOUT -> {
                val cache = ObservableManager.getInstance().getFileList("CLEAR_KEY")
                // filter builds a separate list, so removing items from mList inside the loop does
                // not disturb the iteration.
                for (file in activity.mList.filter { it.selected }) {
                    FileDeleter.delete(activity, file.path)
                    cache.remove(file)
                    activity.mList.remove(file)
                    clearedSize += file.size
                }
                // If the activity's handler is null, no finish message is sent and the result page
                // does not open.
                activity.handler?.sendEmptyMessage(activity.MSG_FINISH)
            }
            activity.MSG_FINISH -> activity.navigateToResult(FileSizeFormatter.format(2, clearedSize), "已完成本次清理")
            else -> return false
        }
        return true
    }
}
