/*
 * Deletes the activity's empty-folder paths one at a time and emits progress after every path,
 * including paths that fail to delete.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.RootCleanActivity
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class EmptyFolderDeleteTask(private val aty: RootCleanActivity) {
    suspend fun run(collector: FlowCollector<Any>) : Unit {
        var index = 0
        // The emitted index counts the folders actually deleted.
        for(item in aty.emptyFolderPaths.value){
            if (File(item).delete()) index++
            if (aty.folderCount() <= 50) {
                // 50 folders at 150 ms each take at least 7.5 s, while 51 switch to 50 ms each,
                // about 2.55 s.
                delay(150L)
            }else{
                delay(50L)
            }
            collector.emit(index)
        }
        // Runs only if the loop completes, so a cancelled collection leaves deletedFolders
        // unchanged.
        aty.deletedFolders = index
    }
}
