/*
 * Shows three settings rows and picks the row layout, plus status-bar styling, from the running
 * app's packageName. Row taps are routed by position: the first opens UserPrivacyActivity and the
 * second runs OpenBatteryOptimizeAction.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import app.clear.task.OpenBatteryOptimizeAction
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.UserSettingsAdapter
import com.jallenia.clear.databinding.ActivityUserSettingsBinding
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.loan.LoanClickDispatcher
import model.MenuItem2

class UserSettingsActivity : BaseAdActivity<BaseViewModel<*>, ActivityUserSettingsBinding>() {
    companion object
    //列表设置项
    private val settingItems = arrayListOf(
        MenuItem2("隐私设置",R.mipmap.ic_private_lock,12,false),
        MenuItem2("加速白名单",R.mipmap.ic_battery_white,12,false),
        MenuItem2("打开常驻通知栏",R.mipmap.ic_message_switch,8,true)
    )
    override fun getLayoutId(): Int {
        return R.layout.activity_user_settings
    }
    private lateinit var mUserSettingsAdapter: UserSettingsAdapter


    override fun initView() {
        // Never reassigned, so statusBarDarkFont always receives true.
        var isStatusBar = true
        //初始化适配器
        when (packageName) {
            "com.csxx.cleanup" -> {
                ImmersionBar.with(this).apply {
                    statusBarDarkFont(isStatusBar)
                    init()
                }
                mUserSettingsAdapter = UserSettingsAdapter(R.layout.item_user_function_cleanup, settingItems)
            }
            "com.csxx.cleanmaster" -> {
                mUserSettingsAdapter = UserSettingsAdapter(R.layout.item_user_function_cleanall, settingItems)
            }
            else -> {
                mUserSettingsAdapter = UserSettingsAdapter(R.layout.item_user_function, settingItems)
            }
        }
        getBinding().recyclerView.adapter = mUserSettingsAdapter
        getBinding().ivBack.setOnClickListener(LoanClickDispatcher(this,7))
        //添加点击事件
        mUserSettingsAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    startActivity(Intent(this,UserPrivacyActivity::class.java))
                }
                1 -> {
                    // Builds the action with this activity and runs it at once.
                    OpenBatteryOptimizeAction(this).invoke()
                }
                2 -> {

                }
            }
        }
    }

}
