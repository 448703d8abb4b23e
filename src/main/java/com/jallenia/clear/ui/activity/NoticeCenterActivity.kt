package com.jallenia.clear.ui.activity

import app.click.SwitchClickListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityNoticeCenterBinding

/** The message centre of the mine tab: it has no messages to show. */
class NoticeCenterActivity : BaseAdActivity<BaseViewModel<*>, ActivityNoticeCenterBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_notice_center

    override fun initView() {
        binding.ivBack.setOnClickListener(SwitchClickListener(6, this))
    }
}
