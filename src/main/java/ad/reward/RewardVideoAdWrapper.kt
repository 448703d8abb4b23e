/*
 * Pairs a loaded SDK reward ad with its request id, which serves as the Ad id; destroy releases
 * the ad's mediation manager if present.
 */
package ad.reward

import ad.loader.Ad
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class RewardVideoAdWrapper(val ad: TTRewardVideoAd, val requestId: String) : Ad {
    override fun getId(): String = requestId
    override fun destroy() {
        ad.mediationManager?.destroy()
    }
}
