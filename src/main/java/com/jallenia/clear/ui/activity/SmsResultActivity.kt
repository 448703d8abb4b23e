package com.jallenia.clear.ui.activity

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivitySmsResultBinding

/** The end of the SMS clean: the feature's title and how many messages were cleaned. */
class SmsResultActivity : BaseAdActivity<BaseViewModel<*>, ActivitySmsResultBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_sms_result

    override fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvTitle.text = intent.getStringExtra("title")
        mBinding.tvResult.text = "已清理${intent.getIntExtra("clean_count", 0)}条短信"
    }
}
