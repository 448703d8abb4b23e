package app.clear.task

import kotlinx.coroutines.flow.FlowCollector

/**
 * The error is dropped and the collector receives nothing.
 */
class RootScanErrorHandler {
    // Nothing is done when the rubbish scan flow ends.
    suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
    }
}
