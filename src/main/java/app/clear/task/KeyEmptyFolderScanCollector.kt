package app.clear.task

import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/** Scans the storage root for empty folders, then emits 1 when done. */
suspend fun FlowCollector<Int>.keyEmptyFolderScan(activity: KeyEmptyFolderScanActivity) {
    val root = File(activity.storageRoot.value)
    activity.scanDirectory(root)
    // Emitted only after scanDirectory returns, so an exception there skips this emit.
    emit(1)
}
