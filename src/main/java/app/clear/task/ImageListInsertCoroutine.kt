/*
 * Tells the activity's adapter that the last element of imageItems is new, so it must be called
 * right after an append.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ImageListActivity

class ImageListInsertCoroutine(private val activity: ImageListActivity) {
    suspend fun run() {
        activity.mAdapter.notifyItemInserted(activity.imageItems.size - 1)
    }
}
