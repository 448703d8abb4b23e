/*
 * Shows a battery-cooling screen. The back button finishes the activity, with clicks within 2000
 * ms ignored. An interstitial ad is loaded, the animation is played, and an n_2 object is posted
 * on mHandler to run after 8000 ms.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityBatteryCoollingBinding
import common.onSingleClick

/**
 * 电池散热
 */
class BatteryCoolingActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityBatteryCoollingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_battery_coolling
    }

    override fun initView() {
        mBinding.ivBack.onSingleClick(2000L){
            finish()
        }
        AdLoaders.loadInterstitialAd(this)

        mBinding.animView.playAnimation()
        mHandler.postDelayed(androidx.room.n_2(4, this), 8000)
    }
}
