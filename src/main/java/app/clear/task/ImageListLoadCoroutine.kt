/*
 * Fills the image list from the activity's album items, appending and announcing each item on the
 * main thread, or shows the empty view when there are no album items.
 */
package app.clear.task

import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.ImageListModel
import com.jallenia.clear.ui.activity.ImageListActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageListLoadCoroutine(private val activity: ImageListActivity) {
    suspend fun run() {
        if (activity.albumItems.size > 0) {
            for (fileBean: FileBean in activity.albumItems) {
                // The adapter reads imageItems on Main, so each image is appended and announced
                // there.
                withContext(Dispatchers.Main) {
                    activity.imageItems.add(ImageListModel(fileBean.path, fileBean.path, false))
                    // After the third append, size is 3, so position 2 is reported as inserted.
                    ImageListInsertCoroutine(activity).run()
                }
            }
            // Returning here means the empty view is never shown once items exist.
            return
        }
        withContext(Dispatchers.Main) {
            ImageListProgressCoroutine(activity).run()
        }
    }
}
