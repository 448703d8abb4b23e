package app.clean.handlers

import android.os.Handler
import android.os.Message
import androidx.constraintlayout.core.a_2
import com.jallenia.clear.ui.fragment.SlimmingDownFragment

/** Reloads the stored value of each slimming-down category and refreshes its row. */
class SlimmingDownMessageHandler(
    private val fragment: SlimmingDownFragment
) : Handler.Callback {
    /**
     * Each row whose type matches one of the four labels has its key reloaded, and only that row
     * is redrawn; rows of other types stay unchanged.
     */
    override fun handleMessage(message: Message): Boolean {

        for (index in 0 until fragment.mSlimmingDownList.size) {
            when (fragment.mSlimmingDownList.get(index).type) {

                "相册" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        a_2.b("IMAGE_KEY")
                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }

                "视频" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        a_2.b("MP4_KEY")
                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }

                "音频" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        a_2.b("MP3_KEY")
                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }

                "安装包" -> {
                    fragment.mSlimmingDownList.get(index).key =
                        a_2.b("APK_KEY")

                    fragment.mSlimmingDownAdapter.notifyItemChanged(index)
                }
            }

        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false
    }
}
