/*
 * Shows a fixed screen with light status-bar icons, a top spacer as tall as the status bar and a
 * back button that closes it. loadData does nothing, so no data is loaded.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.view.View
import com.cssg.greenclean.R
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityGlowStickBinding
import common.ViewClickUtils

class GlowStickActivity : BaseAdActivity<BaseViewModel<*>, ActivityGlowStickBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // 获取状态栏高度
     val statusBarHeight: Int = Resources.getSystem().getDimensionPixelSize(
        Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    )

     override fun getLayoutId(): Int {
        return R.layout.activity_glow_stick
    }

     override fun initView() {
        with(ImmersionBar.with(this@GlowStickActivity)) {
            statusBarDarkFont(false)
            init()
        }

        // 顶部占位高度与状态栏高度保持一致
        mBinding.root.findViewById<View>(R.id.state_top)?.let {
            val layoutParams = it.layoutParams
            if (layoutParams.height != statusBarHeight) {
                layoutParams.height = statusBarHeight
                it.layoutParams = layoutParams
            }
        }

        // Back taps are throttled to one per 2000 ms and simply finish the activity.
        ViewClickUtils.setOnThrottledClickListener(mBinding.ivBack, 2000L) {
            this.finish()
        }
    }

     override fun loadData() {
    }
}
