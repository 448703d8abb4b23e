/*
 * Shows the location privacy screen and reads an optional status extra, defaulting to
 * DEFAULT_STATUS (0). It closes either through the back button or 5000 ms after initView, through
 * the base class's mHandler.
 */
package com.jallenia.clear.ui.activity

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityLocationPrivacyBinding
import util.singleClick

class LocationPrivacyActivity : BaseAdActivity<BaseViewModel<*>, ActivityLocationPrivacyBinding>() {
    private var status: Int = DEFAULT_STATUS
    override fun getLayoutId(): Int {
        return R.layout.activity_location_privacy
    }

    override fun initView() {
        getDataBinding().ivBack.singleClick(2000) {
            finish()
        }
        status = intent.getIntExtra("status", DEFAULT_STATUS)


        mHandler.postDelayed({ finish() },5000)
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
