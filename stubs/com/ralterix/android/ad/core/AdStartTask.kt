// Stand-in for the vendor ad SDK's start task: marks the SDK started. The stand-in SDK has no ad
// network behind it, so every ad request is then answered as no fill.
package com.ralterix.android.ad.core

import app.click.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AdStartTask(private val label: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdSdk.started = true
        LogUtils.log("CJAdSdk.Init", "AdSdk started.")
    }
}
