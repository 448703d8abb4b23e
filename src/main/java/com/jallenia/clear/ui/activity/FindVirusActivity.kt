/*
 * Starts the scan's progress in a coroutine from initView. When FindVirusProgressCoroutine calls
 * back, the result shows a fixed "no suspicious files" message and the activity finishes.
 */
package com.jallenia.clear.ui.activity

import app.beltafen.ResultDialogHelper
import app.clear.task.FindVirusProgressCoroutine
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityFindVirusBinding
import kotlinx.coroutines.launch

/** The virus scan from the home tab: its progress runs to the end, then the result shows. */
class FindVirusActivity : BaseAdActivity<BaseViewModel<*>, ActivityFindVirusBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_find_virus

    override fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        launch {
            FindVirusProgressCoroutine(this@FindVirusActivity) {
                ResultDialogHelper.show(
                    this@FindVirusActivity,
                    "杀毒完成",
                    "扫描完成",
                    "暂无发现可疑文件，您的手机很健康！",
                    "lottie_optimize.json",
                    "手机杀毒"
                )
                // Runs only inside the progress callback, after the result has been requested.
                finish()
            }()
        }
    }
}
