/*
 * When invoked, launches ClearScanTask for the activity as a coroutine on the IO dispatcher, off
 * the main thread.
 */
package com.jallenia.clear.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.clear.task.ClearScanTask

class ScanStartAction(val activity: KeyAlbumCleanActivity) : () -> Unit {
    override fun invoke() {
        activity.launch(
            Dispatchers.IO,
            block = ClearScanTask(activity)
        )
    }
}
