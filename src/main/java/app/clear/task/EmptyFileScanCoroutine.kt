/*
 * Wraps a scan of the folder at folderPath in a flow that emits 1 once scanFolder returns.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

fun EmptyFileClearActivity.scanFolderFlow(): Flow<Int> = flow {
    val folder = File(folderPath.value)
    scanFolder(folder)
    emit(1)
}
