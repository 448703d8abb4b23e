package ad.feed.render

import ad.loader.AdLoadResult
import ad.loader.AdLoadScope
import android.app.Activity
import app.click.LogUtils

/**
 * Loads the local feed ad. Local feed ads come with the remote ad config, and the cached config
 * holds none, so the load fails.
 */
class FeedAdLoader : AdLoadScope {
    override suspend fun load(activity: Activity): AdLoadResult {
        LogUtils.debug("CJAdSdk.AdLoad.Feed", "no local feed ad in the ad config.")
        return AdLoadResult.Failure(-5, "no local feed ad")
    }
}
