/*
 * Shows an app check-up screen. The back button finishes the activity, with clicks within 2000 ms
 * ignored. An interstitial ad and a feed ad in flAd are loaded, the animation is played, and a
 * CheckUpDoneRunnable is posted on mHandler to run 8000 ms later.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAppCheckerBinding
import common.onSingleClick

/**
 * 应用体检
 */
class AppCheckerActivity : BaseAdActivity<BaseViewModel<*>, ActivityAppCheckerBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_app_checker
    }

    override fun initView() {
        mBinding.ivBack.onSingleClick(2000L) {
            finish()
        }
        AdLoaders.loadInterstitialAd(this)
        AdLoaders.loadFeedAd(this, mBinding.flAd)

        mBinding.animView.playAnimation()
        mHandler.postDelayed(CheckUpDoneRunnable(3, this), 8000)
    }
}
