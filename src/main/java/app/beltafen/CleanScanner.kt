package app.beltafen

import android.net.Uri
import android.os.Environment
import android.os.Handler
import androidx.documentfile.provider.DocumentFile
import com.jallenia.base.base.BaseActivity
import com.jallenia.clear.bean.FileMsg
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * WeChat's clean-path table and the scan that walks it (WxClearFileTask does the walking). Paths
 * with isDocumentPath lie under WeChat's Android/data folder, the others under the storage root;
 * a filter keeps only the files whose name contains one of its words (none keeps every file).
 */
object CleanScanner {
    const val WX_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"

    class CleanPath(val isDocumentPath: Boolean, val path: String, val filters: ArrayList<String> = arrayListOf())

    private val images = arrayListOf(".jpg", ".jpeg", ".png", ".gif", ".webp")

    /** The folders every WeChat account folder (MicroMsg/<account>) holds. */
    val accountSubDirs: Map<String, String> = mapOf(
        "image2" to "WX_CHAT_IMAGE_KEY",
        "video" to "WX_MP4_KEY",
        "voice2" to "WX_MP3_KEY",
        "emoji" to "WX_EMOJI_CACHE_KEY",
        "sns" to "WX_SNS_CACHE_KEY",
        "favorite" to "WX_COLLECT_CACHE_KEY",
        "avatar" to "",
        "attachment" to "WX_FILE_KEY",
    )

    /**
     * Every category, with the folders that do not depend on the account; an account's folders
     * replace its categories' entries, and with no account folder those categories report 0.
     */
    fun createCleanTable(): MutableMap<String, List<CleanPath>> = (userCleanTable("").mapValues { listOf<CleanPath>() } + mapOf(
        "WX_CACHE_KEY" to listOf(
            CleanPath(true, "cache"), CleanPath(true, "MicroMsg/xlog"), CleanPath(true, "MicroMsg/CDNTemp")
        ),
        "WX_OTHER_CACHE_KEY" to listOf(CleanPath(true, "MicroMsg/wxafiles"), CleanPath(true, "MicroMsg/wxanewfiles")),
        "WX_FRIENDS_CACHE_KEY" to listOf(CleanPath(true, "MicroMsg/finder")),
        "WX_IMAGE_KEY" to listOf(CleanPath(false, "Pictures/WeiXin", images)),
        "WX_FILE_KEY" to listOf(CleanPath(true, "MicroMsg/Download"), CleanPath(false, "Download/WeiXin")),
    )).toMutableMap()

    /** The categories inside one account folder. */
    fun userCleanTable(account: String): Map<String, List<CleanPath>> =
        accountSubDirs.filterValues { it.isNotEmpty() }.entries.associate { (dir, key) ->
            key to listOf(CleanPath(true, "MicroMsg/$account/$dir"))
        }

    /** Every file under dir that passes the filters, each reported to onFile(key, size, name). */
    fun scanDocumentDir(
        dir: DocumentFile, found: MutableList<DocumentFile>?, key: String, filters: ArrayList<String>?,
        onFile: (String, Long, String) -> Unit
    ): List<DocumentFile> {
        val list = found ?: CopyOnWriteArrayList()
        for (child in dir.listFiles()) {
            val name = child.name ?: continue
            if (child.isDirectory) {
                scanDocumentDir(child, list, key, filters, onFile)
            } else if (passes(name, filters)) {
                list.add(child)
                onFile(key, child.length(), name)
            }
        }
        return list
    }

    /** scanDocumentDir for a plain folder. */
    fun scanFileDir(
        dir: File, found: MutableList<File>?, key: String, filters: ArrayList<String>?,
        onFile: (String, Long, String) -> Unit
    ): List<File> {
        val list = found ?: CopyOnWriteArrayList()
        for (child in dir.listFiles() ?: emptyArray()) {
            if (child.isDirectory) {
                scanFileDir(child, list, key, filters, onFile)
            } else if (passes(child.name, filters)) {
                list.add(child)
                onFile(key, child.length(), child.absolutePath)
            }
        }
        return list
    }

    private fun passes(name: String, filters: List<String>?) =
        filters.isNullOrEmpty() || filters.any { name.contains(it, ignoreCase = true) }

    fun addCacheSize(key: String, size: Long, sizes: ConcurrentHashMap<String, Long>) {
        sizes.merge(key, size, Long::plus)
    }

    /** Scan progress for the screen: message -120 with the file. */
    fun notifyScanProgress(size: Long, name: String, key: String, handler: Handler?) {
        handler?.sendMessage(handler.obtainMessage(-120, FileMsg(size, name, key)))
    }

    /**
     * Scans WeChat's categories but those named in skipKeys. Type 1 reads WeChat's folder through
     * the granted tree, type 2 directly (all-files access below Android 11). Each category ends in
     * callback(key, files, size) on the main thread; the handler gets -120 per file, -121 with an
     * error text and -122 at the end.
     */
    fun startScan(
        type: Int, activity: BaseActivity<*, *>, skipKeys: Map<String, String>?, handler: Handler?,
        callback: (String, Nothing, Long) -> Any?
    ): Job {
        val storage = Environment.getExternalStorageDirectory()
        val root = Ref.ObjectRef<DocumentFile>()
        root.element = if (type == 1) DocumentFile.fromTreeUri(activity, Uri.parse(WX_TREE))
        else DocumentFile.fromFile(File(storage, "Android/data/com.tencent.mm"))
        @Suppress("UNCHECKED_CAST")
        val report = callback as (String, CopyOnWriteArrayList<*>, Long) -> Any?
        return activity.launch(Dispatchers.IO) {
            WxClearFileTask(handler, root, skipKeys, storage.absolutePath, ConcurrentHashMap()) { key, files, size ->
                report(key, files, size)
            }.execute(this)
        }
    }

    fun scan(
        type: Int, activity: BaseActivity<*, *>, skipKeys: Map<String, String>?, handler: Handler?,
        callback: (String, Nothing, Long) -> Any?
    ): Job = startScan(type, activity, skipKeys, handler, callback)
}
