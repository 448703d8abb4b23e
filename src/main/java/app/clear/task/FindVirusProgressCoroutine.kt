/*
 * Moves FindVirusActivity's progress bar up in steps of 10, pausing half a second after each step,
 * and calls onFinished once the bar reads 100 or more. Starting from 0 this takes ten steps, about
 * five seconds.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.FindVirusActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FindVirusProgressCoroutine(
    private val activity: FindVirusActivity,
    private val onFinished: () -> Unit
) {
    private val step = 10

    suspend operator fun invoke() {
        var currentProgress = activity.binding().progressBar.getProgress()
        while (currentProgress < 100) {
            currentProgress += step
            activity.binding().progressBar.setProgress(currentProgress)
            // 每0.5秒更新一次
            withContext(Dispatchers.IO) {
                FindVirusDelayCoroutine().invoke()
            }
            // Progress is read back from the bar rather than kept locally, so the bar's own
            // clamping of the value decides when the loop ends.
            currentProgress = activity.binding().progressBar.getProgress()
        }
        onFinished.invoke()

    }
    class FindVirusDelayCoroutine() {
        suspend operator fun invoke() {
            delay(500)
        }
    }
}
