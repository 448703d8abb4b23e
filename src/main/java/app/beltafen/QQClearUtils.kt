package app.beltafen

import android.os.Handler
import com.jallenia.clear.bean.FileMsg
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * QQ's clean-path table and the folder walk behind QQClearFileTask. A nested path lies under QQ's
 * Android/data folder, the others under the storage root; segments keep only the files whose name
 * contains one of them (none keeps every file).
 */
object QQClearUtils {
    class CleanPath(val nested: Boolean, val path: String, val segments: ArrayList<String> = arrayListOf())

    private val images = arrayListOf(".jpg", ".jpeg", ".png", ".gif", ".webp")

    fun loadCache(): Map<String, List<CleanPath>> = linkedMapOf(
        "QQ_CACHE_KEY" to listOf(
            CleanPath(true, "cache"), CleanPath(true, "Tencent/MobileQQ/diskcache"), CleanPath(true, "Tencent/msflogs")
        ),
        "QQ_IMAGE_PHOTO_CACHE_KEY" to listOf(CleanPath(true, "Tencent/MobileQQ/head")),
        "QQ_IMAGE_CACHE_KEY" to listOf(CleanPath(true, "Tencent/MobileQQ/qzone"), CleanPath(true, "Tencent/MobileQQ/thumb")),
        "QQ_CHAT_IMAGE_KEY" to listOf(CleanPath(true, "Tencent/MobileQQ/chatpic")),
        "QQ_SAVE_IMAGE_KEY" to listOf(CleanPath(false, "Pictures/QQ", images)),
        "QQ_MP4_KEY" to listOf(CleanPath(true, "Tencent/MobileQQ/shortvideo")),
        "QQ_FILE_KEY" to listOf(CleanPath(true, "Tencent/QQfile_recv"), CleanPath(false, "Download/QQ")),
        "QQ_PHIZ_IMAGE_KEY" to listOf(CleanPath(true, "Tencent/MobileQQ/.emotionsm")),
    )

    /**
     * Every file under dir that passes keywordSegs, each reported to onFile(key, size, path); dhm is
     * the list the walk adds to (null starts a new one).
     */
    fun clearFiles(
        dir: File, dhm: MutableList<File>?, bigKey: String, keywordSegs: ArrayList<String>?,
        onFile: (String, Long, String) -> Unit
    ): List<File> = CleanScanner.scanFileDir(dir, dhm, bigKey, keywordSegs, onFile)

    fun recordSize(key: String, size: Long, sizes: ConcurrentHashMap<String, Long>) {
        sizes.merge(key, size, Long::plus)
    }

    /** Scan progress for the screen: message -110 with the file. */
    fun reportItem(size: Long, path: String, key: String, handler: Handler?) {
        handler?.sendMessage(handler.obtainMessage(-110, FileMsg(size, path, key)))
    }
}
