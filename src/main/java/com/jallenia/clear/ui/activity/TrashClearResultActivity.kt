/*
 * Shows a cleaning result screen. It sets dark status bar icons and sizes a placeholder view to
 * the status bar height. It then shows the "file_size" extra in one of two views, chosen by
 * whether a "result" extra is present. Back and complete both close the screen.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.view.View
import clicks.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityTrashClearResultBinding

class TrashClearResultActivity : BaseAdActivity<BaseViewModel<*>, ActivityTrashClearResultBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_trash_clear_result
    }

    override fun initView() {
        val bar = com.gyf.immersionbar.ImmersionBar.with(this)
        bar.statusBarDarkFont(true)
        bar.init()

        // 状态栏高度与占位 View 填充
        val system = Resources.getSystem()
        // Looks up the platform's status bar height dimen; getDimensionPixelSize throws
        // Resources.NotFoundException if the identifier resolves to 0.
        val statusId = system.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = system.getDimensionPixelSize(statusId)
        val root = binding.root
        val stateTop = root.findViewById<android.view.View>(R.id.state_top)

        stateTop?.let { v ->
            val params = v.layoutParams
            // Reassigns layoutParams only when the height differs, so no layout request is made
            // when it already matches.
            if (params.height != statusBarHeight) {
                params.height = statusBarHeight
                v.layoutParams = params
            }
        }

        val fileSize = intent.getStringExtra("file_size")
        val resultText = intent.getStringExtra("result")
        binding.apply {
            // A non-empty "result" extra selects the result views; in both branches the same
            // file_size text is shown, either in tvResultSize or in tvFileSize.
            if (!resultText.isNullOrEmpty()) {
                viewResult.visibility = View.VISIBLE
                tvResultSize.visibility = View.VISIBLE
                tvFileSize.visibility = View.GONE
                tvResultSize.text = fileSize
            } else {
                viewResult.visibility = View.GONE
                tvResultSize.visibility = View.GONE
                tvFileSize.visibility = View.VISIBLE
                tvFileSize.text = fileSize
            }

            // Repeat taps within 2000 ms are ignored, so a double tap can't call finish twice.
            ViewClickUtils.setThrottledClick(ivBack,2000) {
                finish()
            }

            ViewClickUtils.setThrottledClick(stvComplete,2000) {
                finish()
            }
        }
    }
}
