package app.beltafen

import android.os.Environment
import android.os.Handler
import com.jallenia.base.base.BaseActivity
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the QQ scan (QQClearFileTask) for a screen: every category but those named in skipKeys.
 * Each category ends in callback(key, files, size) on the main thread; the handler gets -110 per
 * file, -111 with an error text and -112 at the end. Type 1 follows the Android/data tree grant,
 * type 2 all-files access; both read QQ's folder directly.
 */
object ClearTaskLauncher {
    fun launch(
        type: Int, activity: BaseActivity<*, *>, skipKeys: Map<String, String>?, handler: Handler?,
        callback: (String, Nothing, Long) -> Any?
    ): Job {
        val storage = Environment.getExternalStorageDirectory()
        @Suppress("UNCHECKED_CAST")
        val report = callback as (String, CopyOnWriteArrayList<*>, Long) -> Any?
        val task = QQClearFileTask(
            handler, File(storage, "Android/data/com.tencent.mobileqq"), storage.absolutePath, skipKeys,
            ConcurrentHashMap()
        ) { key, files, size -> report(key, files, size) }
        return activity.launch(Dispatchers.IO) { with(task) { clearQQFile() } }
    }

    fun start(
        type: Int, activity: BaseActivity<*, *>, skipKeys: Map<String, String>?, handler: Handler?,
        callback: (String, Nothing, Long) -> Any?
    ): Job = launch(type, activity, skipKeys, handler, callback)

    fun startScan(
        type: Int, activity: BaseActivity<*, *>, skipKeys: Map<String, String>?, handler: Handler?,
        callback: (String, Nothing, Long) -> Any?
    ): Job = launch(type, activity, skipKeys, handler, callback)

    fun launchScanQQClear(
        type: Int, activity: BaseActivity<*, *>, skipKeys: Map<String, String>?, handler: Handler?,
        callback: (String, Nothing, Long) -> Any?
    ): Job = launch(type, activity, skipKeys, handler, callback)
}
