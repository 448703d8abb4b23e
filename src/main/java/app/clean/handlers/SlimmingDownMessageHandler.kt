/*
 * Recomputes the counts on the slimming-down list each time the Handler delivers a message. The
 * message content is not read.
 */
package app.clean.handlers

import android.os.Handler
import android.os.Message
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import app.beltafen.ObservableManager

/** Reloads the stored value of each slimming-down category and refreshes its row. */
class SlimmingDownMessageHandler(
    private val fragment: SlimmingDownFragment
) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {

        // Each row is matched by its type label. Each of the four known labels reads the size of
        // one stored file list, writes it to the row's key and redraws only that row. Rows with
        // any other label stay unchanged.
        for (index in 0 until fragment.mSlimmingDownList.size) {
            when (fragment.mSlimmingDownList.get(index).type) {

                "相册" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        ObservableManager.getInstance().getFileList("IMAGE_KEY").size
                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }

                "视频" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        ObservableManager.getInstance().getFileList("MP4_KEY").size
                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }

                "音频" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        ObservableManager.getInstance().getFileList("MP3_KEY").size
                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }

                "安装包" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        ObservableManager.getInstance().getFileList("APK_KEY").size

                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }
            }

        }
        // Returning false lets the Handler's own handleMessage run after this one.
        return false
    }
}
