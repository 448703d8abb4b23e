package u4

import ad.loader.Ad
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * A splash ad from the SDK, with the id of its load.
 */
class SplashAd(val ad: TTSplashAd, private val requestId: String) : Ad {
    override fun getId(): String = requestId
    override fun destroy() {}
}
