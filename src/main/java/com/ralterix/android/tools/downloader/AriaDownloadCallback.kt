package com.ralterix.android.tools.downloader

/** Told of a download's progress (percent, bytes/s) and its end. */
interface AriaDownloadCallback {
    fun onDownloadComplete(isSuccess: Boolean)

    fun onDownloadProgress(progress: Int, speed: Long)
}
