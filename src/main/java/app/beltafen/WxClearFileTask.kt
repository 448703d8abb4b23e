/*
 * Scans the app's cache directories and reports, for each cleanup item key, the files found and
 * their accumulated size. execute checks the root DocumentFile, builds a base table from
 * CleanScanner, and merges extra per-account tables for folders under MicroMsg that look like
 * account directories. For each entry not in skipKeys, document paths are walked through the
 * DocumentFile tree and plain paths are resolved under rootDir with java.io.File. Both scanners
 * add sizes to the shared cacheSizes map and post progress through mainHandler. Each entry's list
 * and total go to reporter on the main dispatcher, and message -122 is sent at the end.
 */
package app.beltafen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * 微信清理任务类，负责扫描微信缓存文件并按清理项回报结果。
 * @constructor 创建微信清理任务实例
 * @property mainHandler 消息处理器，用于发送UI更新消息
 * @property rootFileRef 微信根目录的DocumentFile引用
 * @property skipKeys 需要跳过的清理项键
 * @property rootDir 文件系统根目录路径
 * @property cacheSizes 缓存大小统计表
 * @property reporter 每个清理项扫描结果的回调函数
 */
class WxClearFileTask(
    private val mainHandler: Handler?,
    private val rootFileRef: Ref.ObjectRef<DocumentFile>,
    private val skipKeys: Map<String, String>?,
    private val rootDir: String,
    private val cacheSizes: ConcurrentHashMap<String, Long>,
    private val reporter: (String, CopyOnWriteArrayList<*>, Long) -> Unit,
) {
    /**
     * 执行微信文件扫描任务。
     * @param coroutineScope 协程作用域，用于启动并发任务
     */
    suspend fun execute(coroutineScope: CoroutineScope) {
        run {
            // rootFileRef is read here and again for every document path, so whichever
            // DocumentFile it holds at those moments is the one used.
            val rootFile = rootFileRef.element

            // When the root is unreadable nothing is scanned, and return@run only leaves the
            // block, so the -122 message is still sent after the -121 message.
            if (!rootFile.canRead()) {
                mainHandler?.sendMessage(mainHandler.obtainMessage(-121, "没有微信目录权限"))
                return@run

            }

            val cLeanTables = CleanScanner.createCleanTable()

            // 查找 MicroMsg 目录
            var dir: DocumentFile? = rootFile
            // The loop walks one segment per pass; dir becomes null as soon as a step is not a
            // directory or has no child with that name.
            val names = "MicroMsg".split(File.separator)
            for (name in names) {
                val d = dir
                if (d != null && d.isDirectory)
                    dir = d.listFiles().find { it.name == name }
                else {
                    dir = null
                    break
                }
            }
            val first = dir
            if (first != null && first.isDirectory) {
                for (file in first.listFiles()) {
                    if (!file.isDirectory) continue
                    val files = file.listFiles()
                    // childCount counts only subfolders whose names are keys of accountSubDirs.
                    var childCount = 0
                    // 含有至少4个已知子目录的文件夹视为账号目录
                    for (file2 in files) {
                        if (file2.isDirectory && CleanScanner.accountSubDirs.containsKey(file2.name)) {
                            childCount += 1
                        }
                        // The check runs after each child, so a folder qualifies when its fourth
                        // known subfolder is seen. A folder with three known subfolders adds
                        // nothing, while one with four merges its userCleanTable, and putAll lets
                        // later folders overwrite equal keys.
                        if (childCount >= 4) {
                            val name = file.name
                            // When the name is empty, continue keeps checking the remaining
                            // children, which also skip, so that folder adds no entries.
                            if (TextUtils.isEmpty(name)) continue
                            cLeanTables.putAll(CleanScanner.userCleanTable(name!!))
                            break
                        }
                    }
                }
            }

            val tasks = cLeanTables.entries.map { entry ->
                if (skipKeys != null && skipKeys.containsKey(entry.key)) {
                    return@map Unit
                }
                val paths: CopyOnWriteArrayList<DocumentFile> = CopyOnWriteArrayList()
                for (cleanItem in entry.value!!) {
                    if (cleanItem.isDocumentPath) {
                        // Each document item's path is resolved from the root one segment at a
                        // time, like the MicroMsg lookup. A missing segment leaves docFile null,
                        // and that item adds nothing.
                        var dirFile: DocumentFile? = rootFileRef.element
                        val path = cleanItem.path
                        for (name in path.split(File.separator)) {
                            val n = dirFile
                            if (n != null && n.isDirectory) dirFile = n.listFiles().find { it.name == name }
                                else
                            {
                                dirFile = null
                                break
                            }
                            }
                        val docFile = dirFile

                        if (docFile != null && docFile.isDirectory) {

                            // await directly after async makes each scan finish before the next
                            // item starts, so items are scanned one after another on the IO
                            // dispatcher.
                            val files1 = coroutineScope.async(Dispatchers.IO) {
                                CleanScanner.scanDocumentDir(docFile, null, entry.key, cleanItem.filters as ArrayList<String>, { key, size, name ->
                                    CleanScanner.addCacheSize(key, size, cacheSizes)
                                    CleanScanner.notifyScanProgress(size, name, key, mainHandler)
                                })
                            }.await()

                            paths.addAll(files1)
                        }
                    } else {
                        // Plain file paths are scanned only on Android R or later with all-files
                        // access. On older versions the item adds nothing, and when access is
                        // missing only a line is printed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                println("无SD卡存储权限")
                            } else {
                                val file2 = File(rootDir, cleanItem.path)
                                if (file2.exists()) {
                                    if (file2.canRead()) {
                                        if (file2.isDirectory) {
                                            val files2 = coroutineScope.async(Dispatchers.IO) {
                                                CleanScanner.scanFileDir(file2, null, entry.key, cleanItem.filters as ArrayList<String>, { key, size, name ->
                                                    CleanScanner.addCacheSize(key, size, cacheSizes)
                                                    CleanScanner.notifyScanProgress(size, name, key, mainHandler)
                                                })
                                            }.await()

                                            for (file in files2) {
                                                // Wrapping the java.io.File results lets the
                                                // reporter receive one list type for both kinds of
                                                // path.
                                                paths.add(DocumentFile.fromFile(file))
                                            }
                                        } else {
                                            // A single file is added as-is, without passing the
                                            // filters, and its size is counted and reported.
                                            paths.add(DocumentFile.fromFile(file2))
                                            CleanScanner.addCacheSize(entry.key, file2.length(), cacheSizes)
                                            CleanScanner.notifyScanProgress(file2.length(), file2.absolutePath, entry.key, mainHandler)
                                        }
                                    } else {
                                        println("无${cleanItem.path}存储权限")
                                    }
                                }
                            }
                        }
                    }
                }
                try {
                    // The total is read after every item of this entry has been scanned, and it
                    // stays 0 when cacheSizes has no value for the key.
                    val allClearSize = Ref.LongRef()
                    if (cacheSizes.containsKey(entry.key)) {
                        allClearSize.element = cacheSizes[entry.key]!!
                    }

                    // launch does not wait, so reporter runs later on the main thread and receives
                    // this same paths list.
                    coroutineScope.launch(Dispatchers.Main) {
                        reporter(entry.key, paths, allClearSize.element)
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while reading the size or starting the launch reach
                    // this handler.
                    mainHandler?.sendMessage(mainHandler.obtainMessage(-121, "请检查代码，参数错误"))
                }


            }

        }
        // This is sent after the run block, both when scanning completed and when it stopped at
        // the permission check.
        mainHandler?.sendEmptyMessage(-122)
    }

}
