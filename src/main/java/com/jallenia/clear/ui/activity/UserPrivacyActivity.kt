/*
 * Opens the user agreement or the privacy policy in the in-app web view, with the address for each
 * one taken from ConfigUrls.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.databinding.ActivityUserPrivacyBinding
import config.ConfigUrls

/** Privacy settings of the settings page: the user agreement and the privacy policy. */
class UserPrivacyActivity : BaseAdActivity<BaseViewModel<*>, ActivityUserPrivacyBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_user_privacy

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAgreement.setOnClickListener { open(ConfigUrls.getUserAgreementUrl()) }
        binding.tvPolicy.setOnClickListener { open(ConfigUrls.getPrivacyPolicyUrl()) }
    }

    /**
     * Both links use this one launcher, so the web view's "url" extra is set in a single place.
     */
    private fun open(url: String) {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url))
    }
}
