// Stand-in for the vendor ad SDK's repository of local reward videos, which come from the vendor's
// ad server. That server is not reachable here, so there is no video to pick.
package com.ralterix.android.ad.reporter

import ad.result.RandomRewardResult

class RewardRepositories private constructor() {
    suspend fun loadRandomReward(): RandomRewardResult =
        RandomRewardResult.Failure(IllegalStateException("no local reward video"))

    companion object {
        private val instance = RewardRepositories()
        fun get(): RewardRepositories = instance
    }
}
