package d3

import android.app.Application
import android.content.Context
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import privacy.PrivacyInit

/** The user agreed to the privacy policy: consent is stored and the set-up that waits on it runs. */
object PrivacyManager {
    fun privacyPolicyAgreed(context: Context) {
        AdLocalCache.setPrivacyAgree(true)
        PrivacyInit.init(context.applicationContext as Application)
    }
}
