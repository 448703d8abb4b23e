/*
 * Lights the screen at full brightness for this window only. screenBrightness 1 overrides the
 * system level while the window is shown, and back closes it.
 */
package com.jallenia.clear.ui.activity

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityScreenLightBinding

/** Screen light: a white page at full brightness. */
class ScreenLightActivity : BaseAdActivity<BaseViewModel<*>, ActivityScreenLightBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_screen_light

    override fun initView() {
        window.attributes = window.attributes.apply { screenBrightness = 1f }
        binding.ivBack.setOnClickListener { finish() }
    }
}
