/*
 * Function object passed to the agreement handler as the agree action. Invoking it first records
 * privacy consent through PrivacyManager, then sends a policy_agree analytics event whose failure
 * is caught and printed.
 */
package com.jallenia.clear.ui.main

import com.jallenia.clear.App
import com.didichuxing.doraemonkit.util.LogUtils
import com.umeng.analytics.MobclickAgent
import d3.PrivacyManager
import p2.AppConfig

/**
 * 隐私协议同意操作类
 */
class PolicyAgreeAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        PrivacyManager.privacyPolicyAgreed(activity)
        try {
            LogUtils.e("MobClickEvent", "policy_agree")
            MobclickAgent.onEvent(App.globalContext, "policy_agree", AppConfig.U_CHANNEL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
