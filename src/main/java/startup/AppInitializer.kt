package startup

import android.content.Context
import d3.PrivacyManager

/** What the splash runs once the agreement is accepted. */
object AppInitializer {
    fun init(context: Context) = PrivacyManager.privacyPolicyAgreed(context)
}
