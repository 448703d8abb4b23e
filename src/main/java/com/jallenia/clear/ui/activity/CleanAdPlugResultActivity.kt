/*
 * Shows how many ad plugins were cleared, read from the launching intent, and requests an
 * interstitial and a feed ad.
 */
package com.jallenia.clear.ui.activity

import ad.loader.loadFeedAd
import ad.loader.loadInterstitialAd
import click.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAdPlugResultBinding

class CleanAdPlugResultActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityAdPlugResultBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_ad_plug_result;
    }

    override fun initView() {

        loadInterstitialAd(this)
        loadFeedAd(this, binding.flAdContainer)
        // The key matches the one CleanAdPlugScanActivity puts scanCount under; if the extra is
        // absent, the title shows 0.
        val count = intent.getIntExtra("", 0)
        binding.run {
            tvTitle.text = "已清理${count}个广告插件"

            ViewClickUtils.clickWithDelay(ivBack, 2000L) {
                finish()
            }

        }


    }

}
