/*
 * Shows the about screen: app name, a version line, and an optional extra-info section filled in
 * the background. initView sets a dark status-bar font and the back click, and, if the layout has
 * an ExtraInfoLayout, starts a coroutine that calls loadExtraInfo with the project id and client
 * from AppConfig. loadData fills the text views from AppConfig and attaches click listeners to the
 * switch and web-link views.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.lifecycleScope
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.databinding.ActivityAboutUsBinding
import com.ralterix.android.extrainfo.ExtraInfoHelper
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.android.extrainfo.loadExtraInfo
import com.ralterix.android.tools.netlib.SwitchClickListener
import com.ralterix.android.tools.netlib.TrashClickListener
import com.ralterix.android.tools.webutil.ClickRouter
import common.AppConfig
import kotlinx.coroutines.launch

class AboutUsActivity : BaseAdActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    /**
     * Read once per instance from the platform's "status_bar_height" dimen, looked up by name
     * through getIdentifier.
     */
    private val statusBarHeight: Int =
        Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        )

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).init()
        mBinding.backView.setOnClickListener(
            TrashClickListener(2, this)
        )

        // findViewById returns null when the layout has no view with this id, and then the whole
        // extra-info block is skipped.
        val infoLayout = mBinding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        if (infoLayout != null) {
            val helper = ExtraInfoHelper(infoLayout)
            val id = AppConfig.projectId
            val client = AppConfig.appClient
            // lifecycleScope ties the load to this activity, so the coroutine is cancelled when
            // the activity is destroyed.
            lifecycleScope.launch {
                // A clicked item with a null link does nothing; otherwise its link opens in
                // WebViewActivity.
                loadExtraInfo(
                    helper = helper,
                    onLinkClick = { info ->
                        info.link?.let { url ->
                            val intent =
                                Intent(this@AboutUsActivity, WebViewActivity::class.java)
                            // The link is passed under the "url" key.
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }
                    },
                    projectId = id,
                    client = client
                )
            }
        }
    }

    override fun loadData() {
        mBinding.tvVersionName.text = AppConfig.versionName
        mBinding.tvAppName.text = AppConfig.appName
        mBinding.switchView.also {
            it.setOnClickListener(
                SwitchClickListener(3, this)
            )
        }
        mBinding.webLinkView.also {
            it.setOnClickListener(
                ClickRouter(1, this)
            )
        }

        // Joins three AppConfig parts with spaces; for example "1.2", "beta" and "45" give the
        // text "V1.2 beta 45".
        val versionName = AppConfig.versionName + " " + AppConfig.versionExtra + " " + AppConfig.buildInfo
        mBinding.tvVersionInfo.text = "V$versionName"
    }
}
