/*
 * Shows a static layout whose only wired behaviour is the back arrow, which finishes the activity;
 * everything else comes from the layout and the base class.
 */
package com.jallenia.clear.ui.activity

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityClearPunchCardBinding
import common.clickNoRepeat

class ClearPunchCardActivity : BaseAdActivity<BaseViewModel<*>, ActivityClearPunchCardBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_clear_punch_card

    override fun initView() {
        mViewBinding.ivBack.clickNoRepeat(2000L) {
            this@ClearPunchCardActivity.finish()
        }
    }
}
