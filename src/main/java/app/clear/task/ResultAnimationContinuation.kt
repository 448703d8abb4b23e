/*
 * Polls on the IO dispatcher in 2.5-second steps until the result activity is no longer stopped,
 * then requests an interstitial ad for it.
 */
package app.clear.task

import ad.loader.AdLoaders
import com.jallenia.clear.ui.activity.ResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ResultAnimationContinuation(
    val activity: ResultActivity
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val deferred = scope.async(Dispatchers.IO) {
            // If the activity is not stopped at the first check, the loop is skipped and the ad
            // request follows at once.
            while (activity.isStopped) {
                delay(2500L)
                val content = "11111---->${activity.isStopped}"
            }
        }

        deferred.await()

        val adScope = AdLoaders.scope
        AdLoaders.loadInterstitialAd(activity)
    }
}
