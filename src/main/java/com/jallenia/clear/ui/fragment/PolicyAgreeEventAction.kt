/*
 * Sends the policy_agree event to Umeng with the app channel. Any Exception thrown while reporting
 * is printed and swallowed, so the caller is not interrupted.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.clear.App
import app.config.AppConfig
import com.umeng.analytics.MobclickAgent

class PolicyAgreeEventAction : Function0<Unit> {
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
    }

    companion object {
        /**
         * Single shared instance, since the action holds no state.
         */
        val instance = PolicyAgreeEventAction()
    }
}
