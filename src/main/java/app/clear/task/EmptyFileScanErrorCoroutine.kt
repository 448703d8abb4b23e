package app.clear.task

import kotlinx.coroutines.flow.FlowCollector

/**
 * Scan errors are swallowed: nothing is emitted and nothing is rethrown.
 */
class EmptyFileScanErrorCoroutine {
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // Errors from the scan flow are ignored
    }
}
