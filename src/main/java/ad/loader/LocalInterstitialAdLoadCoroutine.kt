package ad.loader

import s4.InterstitialAdLoader
import s4.InterstitialAdRenderer
import s4.LocalInterstitialAd
import android.app.Activity

/**
 * 本地插屏广告加载并渲染
 *
 * @param loader 本地插屏广告加载器
 * @param activity 当前 Activity Context
 * @param onLoaded 加载成功回调，参数为加载成功的插屏广告数据
 * @param renderer 本地插屏广告渲染器
 * @param listener 广告生命周期监听器
 * @param onFailed 加载失败回调
 */
suspend fun loadAndRenderLocalInterstitialAd(
    loader: InterstitialAdLoader,
    activity: Activity,
    onLoaded: (LocalInterstitialAd) -> Unit,
    renderer: InterstitialAdRenderer,
    listener: SimpleAdListener,
    onFailed: () -> Unit
) {
    when (val result = loader.load(activity)) {
        is AdLoadResult.Success -> {
            // The cast throws ClassCastException if the loader succeeds with another ad type.
            val adInfo = result.ad as LocalInterstitialAd
            // onLoaded always runs before render is called.
            onLoaded(adInfo)
            renderer.render(adInfo, listener)
        }
        is AdLoadResult.Failure -> {
            // The failure code is not passed on, because onFailed takes no argument.
            onFailed()
        }
    }
}
