package app.ext

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/** Full mode is the app with every feature, once the user has agreed to the privacy policy. */
object ModeUtils {
    fun isFullMode(): Boolean = AdLocalCache.isPrivacyAgree()
}
