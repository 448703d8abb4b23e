/*
 * Drives the countdown label on ResultActivity's deep-clean button and calls onFinished once,
 * clearing isBackPressEnabled just before.
 */
package app.clear.task

import android.widget.TextView
import com.jallenia.clear.ui.activity.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ResultCountdownTask(
    private val activity: ResultActivity,
    private val countdownView: TextView,
    private val onFinished: () -> Unit
) {
    // Counts one second down per resumable tick until the back-press flag is set
    suspend fun start() {
        var index = 0
        while (true) {
            // Time only advances while isResumable is true. Otherwise the loop polls once a second
            // without counting, or stops at once if isBackPressEnabled is set.
            if (activity.isResumable) {
                withContext(Dispatchers.IO) {
                    delay(1000L)
                }
                index += 1
                val temp = 5 - index
                // The labels show 4, 3, 2 and 1 s. At index 5 the plain label appears, and if the
                // flag is not yet set the loop keeps polling every second.
                if (temp > 0) {
                    countdownView.text = "深度清理（${temp}s）"
                } else {
                    countdownView.text = "深度清理"
                    if (activity.isBackPressEnabled) {
                        activity.isBackPressEnabled = false
                        onFinished()
                        return
                    }
                }
            } else if (activity.isBackPressEnabled) {
                break
            } else {
                delay(1000L)
            }
        }
        activity.isBackPressEnabled = false
        onFinished()
    }
}
