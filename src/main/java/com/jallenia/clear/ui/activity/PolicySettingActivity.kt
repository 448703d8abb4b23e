/*
 * Shows whether the phone-state and manage-external-storage permissions are granted, and sends the
 * user to the system settings page for this app. All three rows open the same app-details settings
 * screen. The permission labels are recomputed in onResume, so returning from that screen
 * refreshes them.
 */
package com.jallenia.clear.ui.activity

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityPolicySettingBinding
import permission.PermissionUtils

class PolicySettingActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityPolicySettingBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        val resources = Resources.getSystem()
        resources.getDimensionPixelSize(
            resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_policy_setting

    override fun initView() {
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The app's own package name is used in the Uri, so the settings screen opens on this
        // app's details page.
        binding.contentScanSettings.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
        binding.contentPhoneSettings.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
        binding.contentProtectStorage.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
    }

    override fun loadData() {
        // Each label reads "已开启" when its permission is granted and "未开启" otherwise.
        binding.txtTips.text =
            if (PermissionUtils.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
                "已开启"
            } else {
                "未开启"
            }
        binding.txtStorageTips.text =
            if (PermissionUtils.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                "已开启"
            } else {
                "未开启"
            }
    }

    override fun onResume() {
        super.onResume()
        // The user may have changed a permission in the settings screen opened above, so the
        // labels are reread every time the activity comes back to the foreground.
        loadData()
    }

}
