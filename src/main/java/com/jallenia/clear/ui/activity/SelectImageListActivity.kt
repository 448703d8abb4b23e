package com.jallenia.clear.ui.activity

import app.beltafen.ObservableManager
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.AlbumModel
import common.SettingsStore
import event.AlbumDeleteEvent
import json.GsonProvider
import org.greenrobot.eventbus.EventBus

/**
 * One album of the image clean: the album stored under "imageList", opened for the album list's
 * row "position". Each deleted image is posted as an AlbumDeleteEvent for that row.
 */
class SelectImageListActivity : PhotoAlbumActivity() {

    override var pageTitle = ""

    override fun loadImages(): List<FileBean> {
        val album = GsonProvider.getGson().fromJson(SettingsStore.get("imageList", "") as String, AlbumModel::class.java)
        pageTitle = album?.name.orEmpty()
        val scanned = ObservableManager.instance.getFileList("IMAGE_KEY")
        // The scan's own entries, so that the album list can drop them on delete
        return album?.images.orEmpty().map { image -> scanned.firstOrNull { it.path == image.path } ?: image }
    }

    override fun onDeleted(index: Int, file: FileBean) {
        super.onDeleted(index, file)
        EventBus.getDefault().post(AlbumDeleteEvent(intent.getIntExtra("position", -1), index, file.size, file))
    }
}
