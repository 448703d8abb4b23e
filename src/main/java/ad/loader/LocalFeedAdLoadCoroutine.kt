package ad.loader

import ad.feed.render.FeedAdLoader
import ad.feed.render.AdData
import ad.feed.render.LocalFeedAdRenderer
import android.app.Activity

/**
 * 本地 Feed 信息流加载并渲染广告
 *
 * @param loader 本地信息流广告加载器
 * @param activity 当前 Activity Context
 * @param onLoaded 广告加载成功回调，参数为加载成功的广告数据
 * @param renderer 本地信息流广告渲染器
 * @param listener 广告生命周期监听器
 * @param onFailed 广告加载失败回调
 */
suspend fun loadAndRenderLocalFeedAd(
    loader: FeedAdLoader,
    activity: Activity,
    onLoaded: (AdData) -> Unit,
    renderer: LocalFeedAdRenderer,
    listener: RenderAdListener,
    onFailed: () -> Unit
) {
    when (val result = loader.load(activity)) {
        is AdLoadResult.Success -> {
            // The cast throws ClassCastException if the loader succeeds with another ad type.
            val adInfo = result.ad as AdData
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
