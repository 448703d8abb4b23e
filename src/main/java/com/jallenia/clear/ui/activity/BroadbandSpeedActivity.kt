/*
 * Plays a timed sequence on the speed screen. After requesting an interstitial and a feed ad,
 * initView posts three delayed steps to mHandler. The ball shows at 600 ms, its endless rotation
 * starts at 800 ms, and at 6000 ms the finish view shows with a second interstitial request. The
 * back button finishes the activity through clickWithDelay with a 2000 ms argument.
 */
package com.jallenia.clear.ui.activity

import ad.loader.loadFeedAd
import ad.loader.loadInterstitialAd
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import click.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityBroadbandSpeedBinding

class BroadbandSpeedActivity : BaseAdActivity<BaseViewModel<*>, ActivityBroadbandSpeedBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
        /**无限循环顺时针旋转动画*/
        fun startRotateAnimation(viewHut: View?) {
            if (viewHut != null) {
                val rotate = RotateAnimation(
                    0f, 360f,
                    Animation.ABSOLUTE, (viewHut.width / 2).toFloat(),
                    Animation.ABSOLUTE, (viewHut.height / 2).toFloat()
                )
                rotate.duration = 800
                rotate.repeatCount = Animation.INFINITE
                viewHut.startAnimation(rotate)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_broadband_speed;
    }

    override fun initView() {
        ViewClickUtils.clickWithDelay(binding.mustBackIv, 2000L) {
            finish()
        }
        loadInterstitialAd(this)
        loadFeedAd(this, binding.flAd)
        // The 800 ms rotation start comes after this 600 ms reveal, so the ball is visible before
        // its size is read for the pivot.
        mHandler.postDelayed({
            binding.ballAnimationHut.visibility = View.VISIBLE
        }, 600)

        mHandler.postDelayed({
            startRotateAnimation(binding.ballAnimationHut)
        }, 800)


        mHandler.postDelayed({
            binding.netSpeedFinishHut.visibility = View.VISIBLE
            loadInterstitialAd(this)
        }, 6000)


    }

}
