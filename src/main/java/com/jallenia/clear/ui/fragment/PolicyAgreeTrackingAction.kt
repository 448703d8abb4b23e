/*
 * Reports the policy_agree event the same way as PolicyAgreeEventAction, then marks privacy as
 * agreed in AdLocalCache.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.clear.App
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.config.AppConfig
import com.umeng.analytics.MobclickAgent

class PolicyAgreeTrackingAction : Function0<Unit> {
    override fun invoke() {
        try {
            com.didichuxing.doraemonkit.util.a_2.d(
                com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                6,
                arrayOf<Any>("MobClickEvent", "policy_agree")
            )
            MobclickAgent.onEvent(App.getContext(), "policy_agree", AppConfig.channel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Placed after the try so the agreement is stored even when event reporting throws an
        // Exception.
        AdLocalCache.setPrivacyAgree(true)
    }

    companion object {
        val instance = PolicyAgreeTrackingAction()
    }
}
