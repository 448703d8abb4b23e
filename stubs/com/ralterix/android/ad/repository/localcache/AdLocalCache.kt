// Stand-in for the vendor ad SDK's local cache (com.ralterix.android.ad.repository.localcache):
// keeps the user's privacy consent in SharedPreferences.
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences
import com.ralterix.android.ad.core.AdSdk

object AdLocalCache {
    private val prefs: SharedPreferences
        get() = AdSdk.appContext.getSharedPreferences("ad_local_cache", Context.MODE_PRIVATE)

    fun init() {}

    fun isPrivacyAgree(): Boolean = prefs.getBoolean("privacy_agree", false)

    fun setPrivacyAgree(agree: Boolean) {
        prefs.edit().putBoolean("privacy_agree", agree).apply()
    }
}
