/*
 * Loads the file list stored under CLEAR_KEY on the IO dispatcher, waits for it, and sums the file
 * sizes.
 */
package app.clear.task

import app.clear.util.FileSizeFormatter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity
import app.beltafen.ObservableManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class StartFlowClearDataCoroutine(
    private val activity: StartFlowFunc2Activity,
) {

    suspend fun run(scope: CoroutineScope) {
        val fileListDeferred = scope.async(Dispatchers.IO) {
            ClearDataFileListCoroutine().run()
        }
        // await suspends run until the list arrives, and an exception from the async block is
        // rethrown here.
        val fileList = fileListDeferred.await()
        var allSize = 0L
        for (item in fileList) {
            allSize += item.size
        }
        FileSizeFormatter.format(2, allSize)
        // Integer division by 1048576, so 3,000,000 bytes gives 2.
        val deletedMb = allSize / 1048576
    }

    private class ClearDataFileListCoroutine {
        fun run(): MutableList<FileBean> {
            return ObservableManager.getInstance().getFileList("CLEAR_KEY")
        }
    }
}
