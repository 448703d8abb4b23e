/*
 * Lists groups of similar files and deletes the ones the user selects. It also loads an
 * interstitial ad once per activity instance. initView sets up the status bar and attaches the
 * adapter before launching SimilarFileScanTask with this activity. The clear button has its own
 * listener.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.widget.ImageView
import app.model.FileGroup
import app.model.FileGroupItem
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SimilarFileAdapter
import com.jallenia.clear.databinding.ActivityRepeatBixfileClearBinding
import com.ralterix.android.tools.widget.generation.ClickDispatchListener
import kotlinx.coroutines.launch
import task.SimilarFileScanTask

class RepeatBixFileClearActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityRepeatBixfileClearBinding>() {

    var scannedBytes: Long = 0
    var duplicateBytes: Long = 0
    val fileGroups = linkedMapOf<String, MutableList<FileGroupItem>>()
    /**
     * lateinit, so reading it before initView assigns it throws.
     */
    lateinit var mAdapter: SimilarFileAdapter
    val similarFiles = arrayListOf<FileGroup>()
    /**
     * Guards onResume so the interstitial is requested only once. A recreated activity starts
     * again at false.
     */
    var adShown = false
    override fun getLayoutId(): Int {
        return R.layout.activity_repeat_bixfile_clear
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            ClickDispatchListener(
                2,
                this
            )
        )
        // 主要是设置 this 页面的状态栏
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        // ImmersionBar applies the configured options when init runs, so the dark-font setting
        // must come before it.
        immersionBar.init()

        // Created before the scan task is launched, so mAdapter is already assigned when the task
        // starts.
        mAdapter = SimilarFileAdapter(similarFiles, this)
        binding.rvFiles.adapter = mAdapter

        // Passes this activity to the task, giving it access to the fields above.
        launch(block = SimilarFileScanTask(this, null))

        binding.btnClear.setOnClickListener(DeleteSelectedClickListener(6, this))
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            AdLoaders.loadInterstitialAd(this)
        }
    }
}
