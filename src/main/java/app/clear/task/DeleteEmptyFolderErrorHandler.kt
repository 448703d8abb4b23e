/*
 * Ignores errors from an empty-folder flow: handle neither emits nor rethrows.
 */
package app.clear.task

import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除空文件夹出错时忽略异常
 */
class DeleteEmptyFolderErrorHandler {

    suspend fun handle(collector: FlowCollector<String>, throwable: Throwable) {
    }
}
