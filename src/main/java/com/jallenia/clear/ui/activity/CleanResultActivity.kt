/*
 * Shows the result of a cleaning run. The launcher packs a launch type, a count, a title and an
 * interstitial flag into the intent, and the activity reads them back lazily to choose its
 * headline and description text. A feed ad is loaded into the layout's container when the view is
 * built. When the caller asks for it, an interstitial is requested once, on the first resume. Both
 * the back arrow and the complete button simply close the screen.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityCleanResultBinding
import common.clickNoRepeat
import util.FileSizeFormatter

class CleanResultActivity : BaseAdActivity<BaseViewModel<*>, ActivityCleanResultBinding>() {

    /**
     * The extra keys written here must match the ones the lazy properties read, or those
     * properties fall back to their defaults.
     */
    object Launcher {
        fun start(
            context: Context,
            launchType: Int,
            cleanCount: Long,
            title: String,
            showInterstitial: Boolean
        ) {
            val intent = Intent(context, CleanResultActivity::class.java)
            intent.putExtra("launch_type", launchType)
            intent.putExtra("clean_count", cleanCount)
            intent.putExtra("title", title)
            intent.putExtra("ad_interstitial", showInterstitial) // Hide/show ad
            context.startActivity(intent)
        }
    }

    /**
     * This flag makes onResume request the interstitial only on the first resume, not each time
     * the user returns to this screen.
     */
    private var adShown = false

    /**
     * This is read on first use, which is after the intent is set. The default of -1 matches
     * neither branch in initView, so the layout's own result texts stay.
     */
    private val launchType: Int by lazy { intent.getIntExtra("launch_type", -1) }
    private val cleanCount: Long by lazy { intent.getLongExtra("clean_count", 0) }
    private val showInterstitial: Boolean by lazy { intent.getBooleanExtra("ad_interstitial", false) }

    override fun getLayoutId(): Int = R.layout.activity_clean_result

    override fun initView() {
        AdLoaders.loadFeedAd(this, mViewBinding.cleanAdContainer)
        mViewBinding.ivBack.clickNoRepeat(2000L) { finish() }
        // Dynamic title
        mViewBinding.tvTitle.text = intent.getStringExtra("title") ?: ""

        if (launchType == 1) {
            if (cleanCount == 0L) {
                mViewBinding.root.findViewById<TextView>(R.id.tv_result)?.text = "手机很干净"
                mViewBinding.tvDesc.text = "暂无可清理根目录\n手机很干净"
            } else {
                mViewBinding.root.findViewById<TextView>(R.id.tv_result)?.text = "清理完成"
                // Type 1 treats cleanCount as a size and hands it to the formatter. Type 2 below
                // puts the raw number straight into the sentence, so a count of 5 yields a text
                // containing 5.
                mViewBinding.tvDesc.text = "共清理${FileSizeFormatter.format(2, cleanCount)}垃圾\n清理完成"
            }
        } else if (launchType == 2) {
            if (cleanCount == 0L) {
                mViewBinding.root.findViewById<TextView>(R.id.tv_result)?.text = "手机很干净"
                mViewBinding.tvDesc.text = "暂无可清理根目录\n手机很干净"
            } else {
                mViewBinding.root.findViewById<TextView>(R.id.tv_result)?.text = "清理完成"
                mViewBinding.tvDesc.text = "共清理" + cleanCount + "个空文件夹\n清理完成"
            }
        }
        mViewBinding.stvComplete.clickNoRepeat(2000L) { finish() }
    }

    override fun onResume() {
        super.onResume()
        if (showInterstitial && !adShown) {
            adShown = true
            AdLoaders.loadInterstitialAd(this)
        }
    }
}
