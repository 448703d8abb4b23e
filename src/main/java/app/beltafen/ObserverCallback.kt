package app.beltafen

import android.content.Context
import android.os.Handler
import android.os.Message
import kotlinx.coroutines.runBlocking

/** Runs the scan each WHAT_SCAN_* message names, on the manager's worker thread. */
class ObserverCallback(private val manager: ObservableManager, private val context: Context) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val slot = when (msg.what) {
            ObservableManager.WHAT_SCAN_FILE -> 0
            ObservableManager.WHAT_SCAN_APP -> 1
            ObservableManager.WHAT_SCAN_IMAGE -> 2
            else -> return false
        }
        manager.scanStates[slot] = 1
        // The scope is named, so that loadFiles is the scan and not the manager's plain loadFiles.
        runBlocking {
            val scope = this
            with(manager) {
                when (slot) {
                    0 -> scope.loadFiles(context)
                    1 -> scope.loadApps(context)
                    else -> scope.loadImages(context)
                }
            }
        }
        return true
    }
}
