/*
 * Suspends for 3500 ms without blocking a thread, then runs SpeedTestIdleCoroutine on the main
 * dispatcher.
 */
package app.clear.task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SpeedTestClickCoroutine {
    suspend fun run() {
        delay(3500)
        withContext(Dispatchers.Main) {
            SpeedTestIdleCoroutine().run()
        }
    }
}
