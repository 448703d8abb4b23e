package app.clear.task

import android.widget.ProgressBar
import kotlinx.coroutines.delay

/** Fills the scan progress bar over about three seconds. */
suspend fun ProgressCoroutine(progressBar: ProgressBar) {
    for (progress in 1..progressBar.max) {
        progressBar.progress = progress
        delay(3000L / progressBar.max)
    }
}
