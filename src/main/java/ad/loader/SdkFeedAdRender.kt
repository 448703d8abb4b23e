package ad.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.click.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralterix.android.ad.core.AdSdk

/**
 * Loads an SDK feed ad sized to the container and shows it there. On an SDK error, no fill
 * included, or a failed render, the container stays as it is and onAdFinished runs.
 */
class SdkFeedAdRender(
    private val onAdLoaded: (Ad) -> Unit,
    private val onAdShown: (Ad, Int, Int) -> Unit,
    private val onAdFinished: () -> Unit
) {
    fun invoke(activity: Activity, adContainer: ViewGroup) {
        val adSlot = AdSlot.Builder().setCodeId(AdSdk.requireConfig().adIds.feedCodeId).setOrientation(1).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogUtils.error("CJAdSdk.AdLoad.Feed", "feed ad load failed, code $code, message $message.")
                activity.runOnUiThread { onAdFinished() }
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                val express = ads.firstOrNull() ?: return onError(-6, "feed ad list is empty.")
                val ad = SdkFeedAd(express)
                onAdLoaded(ad)
                express.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdShow(view: View, type: Int) = onAdShown(ad, view.width, view.height)
                    override fun onRenderFail(view: View, message: String, code: Int) = onError(code, message)
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        adContainer.removeAllViews()
                        adContainer.addView(express.expressAdView)
                    }
                })
                express.render()
            }
        })
    }

    private class SdkFeedAd(val ad: TTNativeExpressAd) : Ad {
        override fun getId(): String = ""
        override fun destroy() = ad.destroy()
    }
}
