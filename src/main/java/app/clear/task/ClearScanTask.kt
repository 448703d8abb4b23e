/*
 * A suspend step that deletes each selected album image from storage. It then removes those images
 * from the image list and the adapter on the main thread, and reports success.
 */
package app.clear.task

import app.beltafen.FileDeleter
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Deletes the picked images of the one-key album clean, then drops them from its grid. */
class ClearScanTask(private val activity: KeyAlbumCleanActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A copy is taken because selectedItems is cleared below, and the removals still need the
        // picked items.
        val picked = ArrayList(activity.adapter.selectedItems)
        picked.forEach { FileDeleter.delete(activity, File(it.path)) }
        // List and view changes run on the main thread.
        withContext(Dispatchers.Main) {
            activity.images.removeAll(picked)
            activity.adapter.data.removeAll(picked)
            activity.adapter.selectedItems.clear()
            activity.adapter.notifyDataSetChanged()
            activity.showToast("删除成功")
        }
    }
}
