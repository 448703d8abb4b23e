/*
 * Removes the host from AdLoaders.autoReleaseMap, so a later feed ad on that activity builds a new
 * handler.
 */
package ad.loader

import android.app.Activity
import app.click.LogUtils

object AutoReleaseCallback : (Activity) -> Unit {
    override fun invoke(host: Activity) {
        LogUtils.debug("CJAdSdk.AdAutoRelease", "${host::class.java.name} onRelease called, remove from autoReleaseMap")
        AdLoaders.autoReleaseMap.remove(host)
    }
}
