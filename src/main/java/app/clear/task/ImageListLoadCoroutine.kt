package app.clear.task

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.ImageListModel
import com.jallenia.clear.ui.activity.ImageListActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageListLoadCoroutine(private val activity: ImageListActivity) {
    suspend fun run() {
        // An empty album skips insertion entirely and shows the empty view instead.
        if (activity.albumItems.size > 0) {
            for (fileBean: FileBean in activity.albumItems) {
                activity.imageItems.add(ImageListModel(fileBean.path, fileBean.path, false))
                // Adapter notifications must run on Main, so each image is announced right after
                // it is appended.
                withContext(Dispatchers.Main) {
                    ImageListInsertCoroutine(activity).run()
                }
            }
            return
        }
        withContext(Dispatchers.Main) {
            ImageListProgressCoroutine(activity).run()
        }
    }
}
