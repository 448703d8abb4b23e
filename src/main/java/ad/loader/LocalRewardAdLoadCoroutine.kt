package ad.loader

import ad.reward.LocalRewardAd
import ad.reward.LocalRewardAdLoader
import ad.reward.LocalRewardLauncher
import androidx.fragment.app.FragmentActivity

/**
 * 本地激励广告加载并启动
 *
 * @param loader 本地激励广告加载器
 * @param activity 当前 Activity
 * @param launcher 广告启动器
 * @param callbacks 激励广告生命周期回调
 * @param onSuccess 加载结果码为 200 时的回调
 * @param onFailure 广告加载失败回调，参数为错误码
 */
internal suspend fun loadAndRenderLocalRewardAd(
    loader: LocalRewardAdLoader,
    activity: FragmentActivity,
    launcher: LocalRewardLauncher,
    callbacks: AdFailureListener,
    onSuccess: () -> Unit,
    onFailure: (Int) -> Unit
) {
    when (val result = loader.load(activity)) {
        is AdLoadResult.Success -> {
            // The cast throws ClassCastException if the loader succeeds with another ad type.
            val adInfo = result.ad as LocalRewardAd
            // Success launches the ad and calls neither onSuccess nor onFailure.
            launcher.render(adInfo, callbacks)
        }
        is AdLoadResult.Failure -> {
            // A Failure with code 200 counts as success. Any other code goes to onFailure.
            if (result.code == 200) {
                onSuccess()
            } else {
                onFailure(result.code)
            }
        }
    }
}
