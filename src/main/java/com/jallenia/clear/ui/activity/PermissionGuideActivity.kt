package com.jallenia.clear.ui.activity

import android.content.Intent
import android.provider.Settings
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityPermissionGuideBinding
import com.ralterix.android.tools.calendar.FileSelectClickListener

/** How to turn an app's permission off, with a way to the system's app list. */
class PermissionGuideActivity : BaseAdActivity<BaseViewModel<*>, ActivityPermissionGuideBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_permission_guide

    override fun initView() {
        binding.ivBack.setOnClickListener(FileSelectClickListener(this, 8))
        binding.tvSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
        }
    }
}
