/*
 * Builds a cold flow that counts from 1 up to the activity's currentValue, one value every 100 ms.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal class AdPlugCleanFlow(private val activity: CleanAdPlugScanActivity) {
    fun cleanAdPlug() = flow {
        // Read at collection time, not build time; a max of 0 or less emits a single 0; a max of 3
        // emits 1, 2, 3.
        val max = activity.currentValue
        if (max <= 0) {
            emit(0)
            return@flow
        }

        for (index in 1..max) {
            emit(index)
            delay(100L)
        }
    }
}
