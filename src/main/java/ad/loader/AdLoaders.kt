/*
 * Sends feed, interstitial, reward-video and splash ad requests down one of two paths, picked on
 * each call by AdConfigCache.isBlack(): local loaders and renderers when it returns true,
 * SDK-backed ones otherwise. The four load entry points first check AdSdk.isInit(), and on failure
 * they call their finish or invalid callback at once. Next they take the newest matching ad from
 * adPool, render it and remove it from the pool. If none matches, they load one in a coroutine on
 * the process-wide scope and render it on success. preloadInterstitialAd fills the pool ahead of
 * time, and autoReleaseMap keeps one result handler per activity for local feed ads.
 */
package ad.loader

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.click.LogUtils
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.launch
import ad.feed.render.AdData
import ad.feed.render.FeedAdLoader
import ad.feed.render.LocalFeedAdRenderer
import s4.InterstitialAdLoader
import s4.InterstitialAdRenderer
import s4.LocalInterstitialAd
import s4.RemoteInterstitialAd
import s4.RemoteInterstitialAdLoader
import s4.RemoteInterstitialAdRenderer
import ad.reward.LocalRewardAd
import ad.reward.LocalRewardAdLoader
import ad.reward.LocalRewardLauncher
import ad.reward.RewardAdLoader
import ad.reward.RewardVideoAdWrapper
import ad.reward.RewardVideoShower
import u4.LocalSplashAd
import u4.LocalSplashAdLoader
import u4.LocalSplashAdRenderer
import u4.RemoteSplashAdLoader
import u4.SplashAd
import u4.SplashAdRenderer
import java.util.WeakHashMap

object AdLoaders {
    /**
     * Lazy, so ProcessLifecycleOwner is looked up only on first use. The scope follows the process
     * lifecycle rather than any activity's, so a started load keeps running after the requesting
     * screen goes away.
     */
    private val scopeLazy = lazy<LifecycleCoroutineScope> { ProcessLifecycleOwner.get().lifecycleScope }
    val scope get() = scopeLazy.value
    /**
     * Holds ads loaded ahead of use. Lookups take the newest match of a type with findLast and
     * remove it after rendering. For example, with two preloaded RemoteInterstitialAds A then B,
     * the next interstitial shows B and A stays for the call after.
     */
    val adPool = ArrayList<Ad>()
    /**
     * Holds one AdResultHandler per activity for local feed ads. WeakHashMap holds its keys
     * weakly, so an entry can go once its activity is otherwise unreachable, and
     * AutoReleaseCallback also removes it explicitly.
     */
    val autoReleaseMap = WeakHashMap<Activity, AdResultHandler>()

    /** The feed ad of a screen that names no container: the ad goes into the screen's content. */
    fun loadFeedAd(activity: Activity) = loadFeedAd(activity, activity.findViewById<ViewGroup>(android.R.id.content))

    // 加载信息流广告
    fun loadFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        onAdLoaded: (Ad) -> Unit = IgnoreAdClickLambda,
        onAdShown: (Ad, Int, Int) -> Unit = NoOpRenderLambda,
        onAdFinished: () -> Unit = EmptyAction
    ) {
        // Without an initialised SDK no ad is requested, but onAdFinished still runs, so the
        // caller's finish path is not left waiting.
        if (!AdSdk.isInit()) {
            LogUtils.debug("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        if (AdConfigCache.isBlack()) {
            // 本地渲染信息流广告
            LogUtils.debug("CJAdSdk.AdLoad", "load local feed ad , isVip false, isBlack ${AdConfigCache.isBlack()}")

            // Reuses the activity's handler across repeated feed loads. The handler is built with
            // AutoReleaseCallback, which clears this entry.
            val resultHandler = autoReleaseMap.getOrPut(activity) {
                AdResultHandler(activity, AutoReleaseCallback)
            }

            val loader = FeedAdLoader()
            val renderer = LocalFeedAdRenderer(adContainer, activity)
            // Rendered events go to onAdShown, clicks go to the shared per-activity handler, and
            // dismissal goes to onAdFinished.
            val renderCallback = RenderAdListener(
                onRendered = onAdShown,
                clickHandler = resultHandler,
                onDismissed = onAdFinished
            )

            // A pooled AdData is rendered right away on the caller's thread. Without one, the ad
            // is loaded asynchronously below.
            val poolAd = adPool.findLast { it is AdData }
            if (poolAd != null) {
                LogUtils.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdLoaded.invoke(poolAd as AdData)
                renderer.render(poolAd, renderCallback)
                // Removed after rendering, so the same pooled ad is not handed out a second time.
                adPool.remove(poolAd)
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "start to load ad . ")
                // lifecycleScope runs on the main dispatcher, so onAdLoaded and render run there
                // after the load resumes. On Failure, onAdFinished runs and nothing is rendered.
                scope.launch {
                    val result = loader.load(activity)
                    if (result is AdLoadResult.Success) {
                        val ad = result.ad as AdData
                        onAdLoaded.invoke(ad)
                        renderer.render(ad, renderCallback)
                    } else if (result is AdLoadResult.Failure) {
                        onAdFinished.invoke()
                    }
                }
            }
        } else {
            // 使用SDK广告接入
            val renderListener = SdkFeedAdRender(onAdLoaded, onAdShown, onAdFinished)

            // isLaidOut stays false until the container's first layout pass. Posting defers the
            // SDK render until the view's queue runs it, after that pass.
            if (adContainer.isLaidOut) {
                renderListener.invoke(activity, adContainer)
            } else {
                adContainer.post {
                    renderListener.invoke(activity, adContainer)
                }
            }
        }
    }

    // 加载全屏广告
    fun loadInterstitialAd(
        activity: Activity,
        onAdLoaded: (Any?) -> Unit = NoOpLoadedLambda,
        onAdShow: () -> Unit = defaultOnDismiss,
        onAdFinished: () -> Unit = ConstantUnitLambda
    ) {
        // Same init guard as loadFeedAd. Apart from this, the two interstitial paths differ in ad
        // type, loader, renderer and listener.
        if (!AdSdk.isInit()) {
            LogUtils.debug("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished.invoke()
            return
        }

        if (AdConfigCache.isBlack()) {
            // 本地渲染
            LogUtils.debug("CJAdSdk.AdLoad", "in black mode, start to load local InterstitialAd")
            val interstitialLoader = InterstitialAdLoader()
            val interstitialRenderer = InterstitialAdRenderer(activity)
            val interstitialCallback = SimpleAdListener(onAdShow, onAdFinished)

            // The newest pooled LocalInterstitialAd, if there is one, is shown at once with no
            // load.
            val poolAd = adPool.findLast { it is LocalInterstitialAd }
            if (poolAd != null) {
                LogUtils.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdLoaded.invoke(poolAd as LocalInterstitialAd)
                interstitialRenderer.render(poolAd, interstitialCallback)
                adPool.remove(poolAd)
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val result = interstitialLoader.load(activity)
                    if (result is AdLoadResult.Success) {
                        val ad = result.ad as LocalInterstitialAd
                        onAdLoaded.invoke(ad)
                        interstitialRenderer.render(ad, interstitialCallback)
                    } else if (result is AdLoadResult.Failure) {
                        onAdFinished.invoke()
                    }
                }
            }

        } else {

            // SDK path. ActivityAdListener also receives the activity. This branch matches the
            // RemoteInterstitialAd that preloadInterstitialAd puts into the pool.
            val remoteAdLoader = RemoteInterstitialAdLoader()
            val remoteAdRenderer = RemoteInterstitialAdRenderer(activity)
            val remoteInterAdCallback = ActivityAdListener(activity, onAdShow, onAdFinished)

            val poolAd = adPool.findLast { it is RemoteInterstitialAd }
            if (poolAd != null) {
                LogUtils.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdLoaded.invoke(poolAd as RemoteInterstitialAd)
                remoteAdRenderer.render(poolAd, remoteInterAdCallback)
                adPool.remove(poolAd)
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val result = remoteAdLoader.load(activity)
                    if (result is AdLoadResult.Success) {
                        val ad = result.ad as RemoteInterstitialAd
                        onAdLoaded.invoke(ad)
                        remoteAdRenderer.render(ad, remoteInterAdCallback)
                    } else if (result is AdLoadResult.Failure) {
                        onAdFinished.invoke()
                    }
                }
            }
        }
    }

    // 加载激励视频广告
    fun loadRewardVideoAd(
        activity: FragmentActivity,
        onAdShow: () -> Unit = ConstantUnitLambda,
        onReward: () -> Unit,
        onInvalid: (code: Int) -> Unit = EmptyInvalidLambda
    ) {
        // Reward failures reach onInvalid with code 0, both here and when a load fails below.
        if (!AdSdk.isInit()) {
            LogUtils.debug("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onInvalid(0)
            return
        }

        if (AdConfigCache.isBlack()) {
            // 本地渲染
            LogUtils.debug("CJAdSdk.AdLoad", "Ad will not load, isVip false, isBlack ${AdConfigCache.isBlack()}")

            val localRewardAdLoader = LocalRewardAdLoader()
            val localRewardVideoLauncher = LocalRewardLauncher(activity)
            // The local reward path takes no show callback, so onAdShow is never called on it.
            val localRewardCallback = LocalRewardCallback(onReward, onInvalid)

            val poolAd = adPool.findLast { it is LocalRewardAd }
            if (poolAd != null) {
                LogUtils.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
                // Reward ads have no onAdLoaded step; the pooled ad goes straight to the launcher.
                localRewardVideoLauncher.render(poolAd as LocalRewardAd, localRewardCallback)
                adPool.remove(poolAd)
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val result = localRewardAdLoader.load(activity)
                    if (result is AdLoadResult.Success) {
                        localRewardVideoLauncher.render(result.ad as LocalRewardAd, localRewardCallback)
                    } else if (result is AdLoadResult.Failure) {
                        onInvalid(0)
                    }
                }
            }
        } else {
            // 使用SDK广告接入
            val rewardAdLoader = RewardAdLoader()
            val rewardVideoLauncher = RewardVideoShower(activity)
            // InterstitialCallback is the reward listener here. Its onDismiss grants the reward,
            // and its onFailure codes go through RewardRunnable, where 200 counts as a reward.
            val rewardCallback = InterstitialCallback(activity, onAdShow, onReward, onInvalid)

            val poolAd = adPool.findLast { it is RewardVideoAdWrapper }
            if (poolAd != null) {
                LogUtils.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
                (poolAd as RewardVideoAdWrapper).let { rewardVideoLauncher.render(it, rewardCallback) }
                adPool.remove(poolAd)
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val result = rewardAdLoader.load(activity)
                    if (result is AdLoadResult.Success) {
                        rewardVideoLauncher.render(result.ad as RewardVideoAdWrapper, rewardCallback)
                    } else if (result is AdLoadResult.Failure) {
                        onInvalid(0)
                    }
                }
            }
        }
    }

    /**
     * Both paths report through SplashCallback, which calls onAdFinished whether the ad fails to
     * show or is closed. canSkip reaches only the SDK loader.
     */
    fun startSplashAd(activity: Activity,
                      adContainer: FrameLayout,
                      canSkip: Boolean,
                      onLoaded: (Any) -> Unit,
                      onAdShow: () -> Unit,
                      onAdFinished: () -> Unit) {

        if (!AdSdk.isInit()) {
            LogUtils.debug("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        if (AdConfigCache.isBlack()) {
            // 本地渲染
            LogUtils.debug("CJAdSdk.AdLoad", "in black mode, start to load local SplashAd")

            val splashAdLoader = LocalSplashAdLoader()
            val splashAdRenderer = LocalSplashAdRenderer(activity, adContainer)
            val splashAdCallback = SplashCallback(activity, onAdShow, onAdFinished)

            val poolAd = adPool.findLast { it is LocalSplashAd }
            if (poolAd != null) {
                LogUtils.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onLoaded.invoke(poolAd as LocalSplashAd)
                splashAdRenderer.render(poolAd, splashAdCallback)
                adPool.remove(poolAd)
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val loadSplashAd = splashAdLoader.load(activity)
                    if (loadSplashAd is AdLoadResult.Success) {
                        val ad = loadSplashAd.ad as LocalSplashAd
                        onLoaded.invoke(ad)
                        splashAdRenderer.render(ad, splashAdCallback)
                    } else if (loadSplashAd is AdLoadResult.Failure) {
                        onAdFinished.invoke()
                    }
                }
            }

        } else {
            // 使用SDK广告接入
            val splashAdLoader = RemoteSplashAdLoader(canSkip, adContainer)
            val splashAdRenderer = SplashAdRenderer(adContainer)
            val splashAdCallback = SplashCallback(activity, onAdShow, onAdFinished)

            val poolAd = adPool.findLast { it is SplashAd }
            if (poolAd != null) {
                LogUtils.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onLoaded.invoke(poolAd as SplashAd)
                splashAdRenderer.render(poolAd, splashAdCallback)
                adPool.remove(poolAd)
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val loadSplashAd = splashAdLoader.load(activity)
                    if (loadSplashAd is AdLoadResult.Success) {
                        val ad = loadSplashAd.ad as SplashAd
                        onLoaded.invoke(ad)
                        splashAdRenderer.render(ad, splashAdCallback)
                    } else if (loadSplashAd is AdLoadResult.Failure) {
                        onAdFinished.invoke()
                    }
                }
            }

        }

    }

    /**
     * runOnUiThread shows the toast at once when called on the UI thread, and from any other
     * thread posts it there.
     */
    fun showToast(activity: Activity, msg: String) = activity.runOnUiThread {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    // Other names the callers use for the interstitial, feed and reward entry points.
    fun show(activity: Activity) = loadInterstitialAd(activity)
    fun showInterstitialAd(activity: Activity) = loadInterstitialAd(activity)
    fun reqInterstitialAd(activity: Activity) = loadInterstitialAd(activity)
    /**
     * The one interstitial alias that forwards a finish callback. show, showInterstitialAd and
     * reqInterstitialAd use every default.
     */
    fun showInsertAd(activity: Activity, onAdFinished: () -> Unit = ConstantUnitLambda) =
        loadInterstitialAd(activity, onAdFinished = onAdFinished)
    fun reqFeedAd(activity: Activity, adContainer: ViewGroup) = loadFeedAd(activity, adContainer)
    /**
     * onRewardVideoFinished becomes onReward, while onAdShow and onInvalid keep their defaults.
     */
    fun reqReWardAd(activity: FragmentActivity, onRewardVideoFinished: () -> Unit) =
        loadRewardVideoAd(activity, onReward = onRewardVideoFinished)

    /**
     * Always loads through RemoteInterstitialAdLoader, with neither the isInit nor the isBlack
     * check, and pools the result for the next SDK interstitial. Failures are only logged.
     */
    fun preloadInterstitialAd(activity: Activity) {
        scope.launch {
            val result = RemoteInterstitialAdLoader().load(activity)
            if (result is AdLoadResult.Success) {
                adPool.add(result.ad)
                LogUtils.debug("CJAdSdk.AdLoad", "preload InterstitialAd success.")
            } else {
                LogUtils.debug("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
            }
        }
    }
}
