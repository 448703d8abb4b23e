/*
 * Its run returns at once without suspending and does nothing.
 */
package app.clear.task

class SpeedTestIdleCoroutine {
    suspend fun run() {
    }
}
