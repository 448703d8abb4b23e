/*
 * A startup step that stops the chain on privacy consent and hands the host a handler for the
 * dialog's buttons.
 */
package c5

import ad.loader.AdActionHandler
import android.app.Activity
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/** While privacy consent is missing, the host shows the agreement: agree goes on, decline closes. */
class AgreementStartupCheck(private val activity: Activity, private val host: AgreementHost) : StartupCheck {
    override fun shouldCheck(): Boolean = !AdLocalCache.isPrivacyAgree()

    override fun check(chain: StartupCheckChain) {
        host.showAgreementDialog(object : AdActionHandler {
            // The dismiss callback runs at once instead of being kept for later.
            override fun setDismissCallback(callback: () -> Unit) = callback()

            override fun dismiss() = activity.finish()

            override fun onAgree(action: () -> Unit) {
                // The host's agree action runs before the chain moves on, so its effects come
                // before any later check.
                action()
                chain.proceed()
            }

            override fun onDisagree() = activity.finish()
        }, false)
    }
}
