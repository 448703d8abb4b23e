/*
 * Gathers files into named groups from a cached list of path entries, resolved under a QQ
 * directory or a base path. Each group's file list and the size stored for it go to reportCallback
 * on the main dispatcher. clearQQFile runs as a CoroutineScope extension and checks read access
 * first. It skips any group whose key is in keepMap, then adds a group under QQ_MP3_KEY. The
 * shared sizeMap holds the sizes, and the handler gets item reports, -111 error text and -112 when
 * the run ends.
 */
package app.beltafen

import android.os.Handler
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class QQClearFileTask(
    private val handler: Handler?,
    private val qqDir: File,                                 // ← QQ 根目录
    private val basePath: String,                 // ← 普通路径的基路径
    private val keepMap: Map<String, String>?,
    private val sizeMap: ConcurrentHashMap<String, Long>,
    private val reportCallback: (
        bigKey: String,
        files: CopyOnWriteArrayList<File>,
        totalSize: Long
    ) -> Unit
) {


    /** 执行清理 */
    suspend fun CoroutineScope.clearQQFile() {
        // If the root can't be read, no group is reported at all: the handler gets the -111 text
        // and then -112.
        if (!qqDir.canRead()) {
            handler?.sendMessage(handler.obtainMessage(-111, "没有QQ目录权限"))
            handler?.sendEmptyMessage(-112)
            return
        }

        val cache = QQClearUtils.loadCache()

        // A null keepMap skips nothing, because the safe call yields null, which is not true.
        cache.forEach { (bigKey, items) ->
            if (keepMap?.containsKey(bigKey) == true) return@forEach   // 跳过保留

            val matched = CopyOnWriteArrayList<File>()

            items.forEach { item ->
                if (item.nested) {
                    // The path is walked from qqDir one segment at a time; "a/b" splits into
                    // ["a","b"], giving qqDir/a and then its child b.
                    var node: File? = qqDir
                    // 逐级查找子目录，任一级不存在即为 null
                    for (seg in item.path.split(File.separator)) {
                        // findChild needs an exact name match among listed children, so a missing
                        // or unlistable level ends the walk with null and the item is skipped.
                        node = findChild(node, seg)
                        if (node == null) break
                    }
                    node?.let { root ->
                        if (root.isDirectory) {
                            // Awaiting each async call at once makes the directories scan one
                            // after another, each on the IO dispatcher.
                            matched += async(Dispatchers.IO) {
                                QQClearUtils.clearFiles(root, null, bigKey, item.segments as ArrayList<String>) { key, size, path ->
                                    QQClearUtils.recordSize(key, size, sizeMap)
                                    QQClearUtils.reportItem(size, path, key, handler)
                                }
                            }.await()
                        }
                    }
                } else {
                    val f = File(basePath, item.path)
                    // return@forEach drops only this item; the rest of the group is still
                    // processed.
                    if (!f.exists()) return@forEach  // 路径根本不存在

                    if (!f.canRead()) {
                        println("无SD卡存储权限")
                        return@forEach
                    }

                    // A plain file is listed as it is. Its size is recorded in sizeMap, so
                    // totalSize includes it, and the screen is told of it.
                    if (!f.isDirectory) {
                        matched += f
                        QQClearUtils.recordSize(bigKey, f.length(), sizeMap)
                        QQClearUtils.reportItem(f.length(), f.absolutePath, bigKey, handler)
                    } else {
                        matched += async(Dispatchers.IO) {
                            QQClearUtils.clearFiles(
                                dir = f,
                                dhm = null,
                                bigKey = bigKey,
                                keywordSegs = item.segments as ArrayList<String>
                            ) { key, size, path ->
                                QQClearUtils.recordSize(key, size, sizeMap)
                                QQClearUtils.reportItem(size, path, key, handler)
                            }
                        }.await()
                    }
                }
            }

            try {
                // sizeMap is shared, so this is the whole amount stored for bigKey so far, not
                // only this pass; it is 0 when nothing was recorded.
                val totalSize = if (sizeMap.containsKey(bigKey)) sizeMap[bigKey]!! else 0L

                // The callback gets the same thread-safe matched list, scheduled on the main
                // dispatcher.
                launch(Dispatchers.Main) {
                    reportCallback(bigKey, matched, totalSize)
                }
            } catch (e: Exception) {
                handler?.sendMessage(handler.obtainMessage(-111, "请检查代码，参数错误"))
            }


        }

        /* ── MP3 清理部分 ── */
        if (keepMap?.containsKey("QQ_MP3_KEY") == true) {
            // A kept MP3 key ends the run here, still sending the completion signal.
            handler?.sendEmptyMessage(-112)
            return
        }

        val mp3Files = CopyOnWriteArrayList<File>()

        var target: File? = qqDir
        // With "/" as the separator this gives two segments, Tencent and MobileQQ.
        for (seg in "Tencent/MobileQQ".split(File.separator)) {
            target = findChild(target, seg)
            if (target == null) break
        }
        val qqDirTarget = target

        // Only children whose names parse as a Long are scanned: "12345" is, "12a" is not.
        qqDirTarget?.takeIf { it.isDirectory }?.listFiles()?.forEach { uinNode ->
            if (uinNode.name.toLongOrNull() != null) {
                mp3Files += async(Dispatchers.IO) {
                    // A null keyword list is passed here, unlike the cached entries.
                    QQClearUtils.clearFiles(uinNode, null, "QQ_MP3_KEY", null) { k, s, p ->
                        QQClearUtils.recordSize(k, s, sizeMap); QQClearUtils.reportItem(
                        s,
                        p,
                        "QQ_MP3_KEY",
                        handler
                    )
                    }
                }.await()
            }
        }

        try {
            val totalSize = if (sizeMap.containsKey("QQ_MP3_KEY")) sizeMap["QQ_MP3_KEY"]!! else 0L
            launch(Dispatchers.Main) {
                reportCallback("QQ_MP3_KEY", mp3Files, totalSize)
            }
        } catch (e: Exception) {
            handler?.sendMessage(handler.obtainMessage(-111, "请检查代码，参数错误"))
        }
        // -112 is sent only after the MP3 group has been handed off, marking the end of a full
        // run.
        handler?.sendEmptyMessage(-112)
    }

    /** 辅助：精确匹配子目录名 */
    private fun findChild(dir: File?, name: String): File? =
        dir
            ?.takeIf { it.isDirectory }
            ?.listFiles()
            ?.firstOrNull { it.name == name }
}
