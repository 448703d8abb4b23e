package ad.loader

class LocalRewardCallback(
    private val onReward: () -> Unit,
    private val onInvalid: (code: Int) -> Unit
) : AdFailureListener {
    override fun onFailure(errorCode: Int) = RewardRunnable(errorCode, onReward, onInvalid).run()

    override fun onDismiss() = onReward()
}
