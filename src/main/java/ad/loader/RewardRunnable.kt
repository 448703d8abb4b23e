/*
 * Runs onReward when code is 200; otherwise passes that code to onInvalid, e.g. 404 gives
 * onInvalid(404).
 */
package ad.loader

class RewardRunnable(
    private val code: Int,
    private val onReward: () -> Unit,
    private val onInvalid: (Int) -> Unit
) : Runnable {
    override fun run() {
        if (code == 200) onReward() else onInvalid(code)
    }
}
