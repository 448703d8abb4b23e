package u4

import ad.loader.AdLoadResult
import ad.loader.AdLoadScope
import android.app.Activity
import app.click.LogUtils

/**
 * Loads the local splash. Local splash images come with the remote ad config, and the cached
 * config holds none, so the load fails.
 */
class LocalSplashAdLoader : AdLoadScope {
    override suspend fun load(activity: Activity): AdLoadResult {
        LogUtils.debug("CJAdSdk.AdLoad", "no local SplashAd in the ad config.")
        return AdLoadResult.Failure(-5, "no local splash ad")
    }
}
