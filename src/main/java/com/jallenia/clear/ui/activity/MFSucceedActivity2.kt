/*
 * Second success screen: loads a feed ad into flAd and sets the title and background from the
 * status extra. Status 0 and 1 are handled, and any other value keeps the layout as it is. Both
 * the back icon and the bottom button just finish the activity, throttled to 2000 ms.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import clickutil.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMfSucceed2Binding

/**
 * 清理完成页
 **/

class MFSucceedActivity2 : BaseAdActivity<BaseViewModel<*>,ActivityMfSucceed2Binding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_mf_succeed2
    }

    override fun initView() {
        ViewClickUtils.click(getBinding().ivBack,2000L){
            finish()
        }
        ViewClickUtils.click(getBinding().tvBtn,2000L){
            finish()
        }
        AdLoaders.loadFeedAd(this, getBinding().flAd)
        val status = intent.getIntExtra("status",0)
        when(status){
            0 -> {
                //深度清理
                getBinding().tvTitle.text = "深度清理"
                getBinding().layoutBg.setBackgroundResource(R.mipmap.bg_sdql)
            }
            1 -> {
                //短信清理
                getBinding().tvTitle.text = "短信清理"
                getBinding().layoutBg.setBackgroundResource(R.mipmap.bg_sms)
            }
        }
    }
}
