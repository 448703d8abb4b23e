/*
 * Makes the image list's empty view visible; the only caller shown runs it on Main.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ImageListActivity

import android.view.View

class ImageListProgressCoroutine(private val activity: ImageListActivity) {
    suspend fun run() {
        activity.binding().emptyView.visibility = View.VISIBLE
    }
}
