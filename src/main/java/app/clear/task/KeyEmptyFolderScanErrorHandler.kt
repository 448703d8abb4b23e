package app.clear.task

import kotlinx.coroutines.flow.FlowCollector

/** Ignores errors thrown by the empty-folder scan flow. */
fun keyEmptyFolderScanError(flow: FlowCollector<Int>, error: Throwable) {
}
