// Stand-in for the vendor ad SDK's warm-up task (shrunk into package adtask), launched by App on
// AdSdk.coroutineScope. The SDK's ad networks are not here, so there is nothing to warm up.
package adtask

import app.click.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AdPrepareTask(private val label: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.debug("CJAdSdk.Init", "prepare task $label: no ad network to prepare.")
    }
}
