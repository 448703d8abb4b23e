/*
 * Shows a loaded LocalRewardAd by starting LocalRewardActivity with the video's URLs, jump data
 * and fixed playback extras. Before the activity starts, the caller's listener is stored in the
 * shared RewardCallbackHolder.
 */
package ad.reward

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.click.NetworkStateCallback
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdFailureListener
import ad.loader.AdLoaders
import ad.loader.AdRenderer
import com.ralterix.android.ad.activity.LocalRewardActivity

class LocalRewardLauncher(activity: FragmentActivity) : AdRenderer<Ad, AdCallback> {
    val activity: Activity = activity

    override fun render(ad: Ad, callback: AdCallback) {
        // Both casts throw ClassCastException for any other Ad type, or for a callback that is not
        // an AdFailureListener.
        val localAd = ad as LocalRewardAd
        val failureListener = callback as AdFailureListener

        if (!NetworkStateCallback.networkState.value) {
            AdLoaders.showToast(activity, "当前网络状态不佳")
            failureListener.onFailure(-99)
            return
        }
        // The holder is set only after the network check, so an offline failure leaves the
        // previous callback in place.
        RewardCallbackHolder.callback = failureListener

        val videoBean = localAd.videoBean
        val intent = Intent(activity, LocalRewardActivity::class.java)
        intent.putExtra("loop_player", true)
        intent.putExtra("is_mute", false)
        intent.putExtra("countdown_time", 10)
        intent.putExtra("videoUrl", videoBean.videoUrl)
        intent.putExtra("jumpType", videoBean.jumpType)
        intent.putExtra("jumpUrl", videoBean.jumpUrl)
        intent.putExtra("imageUrl", videoBean.imgUrl)
        activity.startActivity(intent)
    }
}
