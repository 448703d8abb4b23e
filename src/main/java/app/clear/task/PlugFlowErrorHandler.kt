package app.clear.task

import kotlinx.coroutines.flow.FlowCollector

/** Catch handler of the ad plug scan flow; errors are ignored. */
class PlugFlowErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Swallows every error, so the flow completes with no further values.
     */
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable) {
        // empty error sink
    }
}
