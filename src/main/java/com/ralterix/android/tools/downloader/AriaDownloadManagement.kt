package com.ralterix.android.tools.downloader

import com.jallenia.clear.App
import java.io.File

/**
 * The download folders of the app's external files: downloads land in DOWNLOAD_DIR_PATH; the
 * copies chosen as wallpaper are kept in DOWNLOAD_SELECT_DIR_PATH.
 */
class AriaDownloadManagement private constructor() {
    @JvmField
    val DOWNLOAD_DIR_PATH: String = folder("download")

    @JvmField
    val DOWNLOAD_SELECT_DIR_PATH: String = folder("select")

    private fun folder(name: String): String {
        val dir = File(App.globalContext.getExternalFilesDir(null), name)
        dir.mkdirs()
        return dir.path
    }

    companion object {
        private val management by lazy { AriaDownloadManagement() }

        @JvmStatic
        fun getInstance() = management
    }
}
