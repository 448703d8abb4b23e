// Stand-in for the vendor ad SDK's config task: the real one fetches the remote ad config (black
// mode, business id) from the vendor's server, which is not reachable here, so AdConfigCache keeps
// its defaults.
package com.ralterix.android.ad.core

import adconfig.AdConfig
import android.app.Application
import app.click.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AdConfigTask(
    private val app: Application,
    private val config: AdConfig,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.debug("CJAdSdk.Init", "no ad config server, channel ${config.appInfo.channel} keeps the cached config.")
    }
}
