/*
 * Holds one process-wide AdFailureListener and forwards every listener call to it; each
 * LocalRewardLauncher render replaces it.
 */
package ad.reward

import androidx.annotation.RestrictTo
import ad.loader.Ad
import ad.loader.AdFailureListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object RewardCallbackHolder : AdFailureListener {
    /**
     * Any forwarded call made before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: AdFailureListener

    override fun onFailure(errorCode: Int) = callback.onFailure(errorCode)
    override fun onDismiss() = callback.onDismiss()
    override fun onAdShow(adData: Ad, width: Int, height: Int) = callback.onAdShow(adData, width, height)
    override fun onAdClosed(adData: Ad) = callback.onAdClosed(adData)
}
