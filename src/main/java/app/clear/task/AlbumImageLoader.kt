/*
 * Hands the activity's images to its adapter, then shows the found count and a finished status on
 * screen.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity

internal class AlbumImageLoader(private val activity: KeyAlbumCleanActivity) {
    suspend fun load() {
        activity.adapter.addData(activity.images)
        activity.binding.tvCount.text = "找到${activity.images.size}张历史照片"
        activity.binding.tvStatus.text = "扫描完成"
    }
}
