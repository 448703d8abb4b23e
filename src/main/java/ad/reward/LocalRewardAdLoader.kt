/*
 * Loads a local reward video as an AdLoadResult. It fails early when the network flag is false or
 * the loop-play cache refuses a load. Otherwise it asks the reward repository for a random video
 * and wraps a success in LocalRewardAd.
 */
package ad.reward

import android.app.Activity
import ad.loader.AdLoadResult
import ad.loader.AdLoadScope
import ad.loader.AdLoaders
import ad.result.RandomRewardResult
import app.click.LogUtils
import app.click.NetworkStateCallback
import com.ralterix.android.ad.reporter.RewardRepositories
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache

internal class LocalRewardAdLoader : AdLoadScope {
    override suspend fun load(activity: Activity): AdLoadResult {
        // The network check runs first, so an offline device gets a toast and code -99 before the
        // cache is consulted.
        if (!NetworkStateCallback.networkState.value) {
            AdLoaders.showToast(activity, "当前网络状态不佳")
            return AdLoadResult.Failure(-99, "当前网络状态不佳")
        }
        if (!AdLoopPlayCache.canLoadLocalReward()) {
            LogUtils.debug(
                "CJAdSdk.AdLoad.Feed", "local reward video can not load this time. skip."
            )
            // Code 200 is returned inside a Failure, so callers must go by the result type rather
            // than the code.
            return AdLoadResult.Failure(200, "local reward ad can not load this time. skip.")
        }

        LogUtils.debug("CJAdSdk.AdLoad.Feed", "start to local random reward video.")
        return when (val result = RewardRepositories.get().loadRandomReward()) {
            is RandomRewardResult.Success -> {
                LogUtils.debug("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                AdLoadResult.Success(LocalRewardAd(result.videoBean))
            }

            is RandomRewardResult.Failure -> {
                // Repository failures map to -5 and carry the error's message.
                AdLoadResult.Failure(-5, result.error.message)
            }

            else -> throw IllegalStateException("should not reached.")
        }
    }
}
