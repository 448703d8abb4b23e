// Stand-in for the vendor ad SDK's splash launcher activity, which the app's launcher extends. It
// asks for privacy consent through showAgreementDialog until the user agrees, then runs the splash
// through AdLoaders.startSplashAd; with no ad to show that ends at once, and the launcher starts
// getTargetIntent() and finishes.
package com.ralterix.android.ad.core.splash

import ad.loader.AdActionHandler
import ad.loader.AdLoaders
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache

abstract class SplashAdLauncherActivity : AppCompatActivity() {
    abstract fun getTargetIntent(): Intent

    abstract fun getLaunchMode(): Int

    abstract fun showAgreementDialog(handler: AdActionHandler, showMustCheck: Boolean)

    private val agreementHandler = object : AdActionHandler {
        override fun setDismissCallback(callback: () -> Unit) {
            AdLocalCache.setPrivacyAgree(true)
            startSplash(callback)
        }

        override fun dismiss() = finish()

        override fun onAgree(action: () -> Unit) {
            action()
            startSplash {}
        }

        override fun onDisagree() = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AdLocalCache.isPrivacyAgree()) {
            startSplash {}
        } else {
            showAgreementDialog(agreementHandler, false)
        }
    }

    private fun startSplash(onSplashEnd: () -> Unit) {
        val container = FrameLayout(this)
        setContentView(container)
        AdLoaders.startSplashAd(this, container, true, {}, {}) {
            onSplashEnd()
            startActivity(getTargetIntent())
            finish()
        }
    }
}
