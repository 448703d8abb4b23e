/*
 * Deletes each cached file path listed by the activity, pausing after each one, and emits the
 * bytes freed per file.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.RootCleanActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * 删除根目录缓存文件
 */
class RootCacheDeleteJob(private val activity: RootCleanActivity, private val threshold: Int) {

    suspend fun run(collector: FlowCollector<Long>) {
        for (item in activity.cacheFilePaths.value) {
            val file = File(item)
            // Size is read before deleting, since a deleted file reports length 0.
            val size = file.length()
            val deleted = file.delete()
            // A threshold of 50 or less gives 150 ms per file, otherwise 50 ms.
            if (threshold <= 50) {
                delay(150)
            } else {
                delay(50)
            }
            // A failed delete counts as 0 freed bytes.
            collector.emit(if (deleted) size else 0L)
        }
    }
}
