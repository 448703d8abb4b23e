package ad.loader

/**
 * Callback of the local reward video: a dismiss grants the reward, a failure code of 200 does too,
 * any other code goes to onInvalid.
 */
class LocalRewardCallback(
    private val onReward: () -> Unit,
    private val onInvalid: (code: Int) -> Unit
) : AdFailureListener {
    override fun onFailure(errorCode: Int) = RewardRunnable(errorCode, onReward, onInvalid).run()

    override fun onDismiss() = onReward()
}
