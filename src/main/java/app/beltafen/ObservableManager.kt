/*
 * Keeps in-memory lists of files, installed apps, images and inbox messages, keyed by strings such
 * as "APK_KEY" and "SMS_KEY", and rebuilds them from the device. startObservable and
 * startSmsObservable each start a HandlerThread and queue scan messages, which ObserverCallback
 * and SmsObserverCallback handle. They also register ContentObservers on the main looper; each
 * observer re-queues its scan 60 ms after the last change. The private scan methods query
 * MediaStore, PackageManager or the SMS provider, sort the results into new CopyOnWriteArrayLists
 * and swap those into fileCache or smsCache. Callers read the lists through getFileList and its
 * aliases. Each suspend loadX extension runs one scan in a child coroutine and then resets that
 * scan's slot in scanStates or smsScanStates.
 */
package app.beltafen

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils
import android.util.Log
import app.model.ClearRange
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.bean.FileType
import com.jallenia.clear.bean.ScanAdapter
import com.jallenia.clear.bean.ScanListener
import com.jallenia.clear.bean.SmsItem
import com.jallenia.clear.permission.PermissionUtils
import com.jallenia.clear.util.AppConfig
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ObservableManager {
    /**
     * Used as the log tag and as the name of both worker threads.
     */
    val tag = ObservableManager::class.java.simpleName

    /**
     * Maps a category key to its list; the keys written here are BIG_KEY, APK_KEY, MP4_KEY,
     * MP3_KEY, ZIP_KEY, CLEAR_KEY, DOC_KEY, PDF_KEY, PPT_KEY, XLS_KEY, TXT_KEY, APP_KEY and
     * IMAGE_KEY. After the first scan, a rescan stores a new list object instead of clearing the
     * old one, so a caller holding an earlier list keeps stale contents. Iterators over a
     * CopyOnWriteArrayList see a snapshot and never throw ConcurrentModificationException.
     */
    val fileCache: ConcurrentHashMap<String, CopyOnWriteArrayList<FileBean>> = ConcurrentHashMap()
    /**
     * Same scheme as fileCache; only SMS_KEY is written here.
     */
    val smsCache: ConcurrentHashMap<String, CopyOnWriteArrayList<SmsItem>> = ConcurrentHashMap()
    /**
     * Slot 0 is reset by the files load, slot 1 by the apps load and slot 2 by the images load;
     * this file only ever writes 0.
     */
    val scanStates = arrayListOf(0, 0, 0)
    /**
     * Single slot, reset to 0 by loadSms.
     */
    val smsScanStates = arrayListOf(0)
    var adapter: ScanAdapter? = null
    var listener: ScanListener? = null
    /** The result page reads under this name the config that showResultDialog leaves in adapter. */
    var pendingConfig: ScanAdapter? by ::adapter
    var clearRange: ClearRange? = null

    @JvmField
    var observerThread: HandlerThread? = null
    @JvmField
    var observerHandler: Handler? = null

    @JvmField
    var smsThread: HandlerThread? = null
    @JvmField
    var smsHandler: Handler? = null

    @JvmField
    var fileChangeObserver: FileChangeObserver? = null
    var imageChangeObserver: ImageChangeObserver? = null
    var smsChangeObserver: SmsChangeObserver? = null

    // The names BaseAdActivity.onDestroy reads them under.
    val fileObserver get() = fileChangeObserver
    val mediaObserver get() = imageChangeObserver
    /**
     * Delegating to the other property means handlerThread and observerThread always read and
     * write the same field; handler below works the same way.
     */
    var handlerThread: HandlerThread? by ::observerThread
    var handler: Handler? by ::observerHandler

    /** Callers reach the manager as ObservableManager.instance.getInstance() too. */
    fun getInstance(): ObservableManager = this

    /**
     * Gives 0 for a key that has not been scanned, because getFileList then returns a fresh empty
     * list.
     */
    fun getFileCount(key: String): Int = getFileList(key).size

    fun getList(key: String): CopyOnWriteArrayList<FileBean> = getFileList(key)

    fun listData(key: String): CopyOnWriteArrayList<FileBean> = getFileList(key)

    fun getDataList(key: String): CopyOnWriteArrayList<FileBean> = getFileList(key)

    fun getCacheList(key: String): CopyOnWriteArrayList<FileBean> = getFileList(key)

    /**
     * The cast is unchecked because of erasure; the elements are still FileBean, so reading one as
     * any other T throws ClassCastException where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String): List<T> = getFileList(key) as List<T>

    /** The stored list itself, or null before its first scan. */
    fun observable(key: String): CopyOnWriteArrayList<FileBean>? = fileCache[key]

    /** Reloads the file, app and image lists on the worker thread. */
    fun loadFiles(context: Context) = startObservable(context)

    /** App start with all-files access: the storage scans and their observers. */
    fun addActivitys(context: Context) = startObservable(context)

    /**
     * Same effect as loadFiles and addActivitys: a full restart of the storage scans.
     */
    fun setVideoOpen(context: Context) = startObservable(context)

    /**
     * Re-queues only the app scan, and only while the worker thread is alive. Removing any pending
     * WHAT_SCAN_APP first means repeated calls within 60 ms produce one scan.
     */
    fun postAppScan() {
        if (observerHandler != null) {
            if (observerThread != null && observerThread!!.isAlive) {
                observerHandler?.removeMessages(WHAT_SCAN_APP)
                observerHandler?.sendEmptyMessageDelayed(WHAT_SCAN_APP, 60L)
            }
        }
    }

    /**
     * Linear search of the APP_KEY list by package name; returns the first match, or null when no
     * app scan has stored one yet.
     */
    fun findAppBean(pkn: String): FileBean? {
        val list = getFileList("APP_KEY")
        for (fb in list) {
            if (fb.packageName == pkn)
                return fb
        }
        return null
    }

    /**
     * An unknown key yields a new empty list that is not stored, so anything added to it is lost.
     */
    fun getFileList(key: String): CopyOnWriteArrayList<FileBean> {
        return if (fileCache.containsKey(key)) {
            fileCache[key]!!
        } else {
            CopyOnWriteArrayList()
        }
    }

    /**
     * The observers and postAppScan do nothing while observerHandler is null, so this must run
     * before they can queue anything.
     */
    fun startObservable(context: Context) {
        Log.d(tag, "startObservable初始化: ")
        // A dead thread is replaced together with its Handler, so messages are never sent to a
        // quit looper. While the thread stays alive, ObserverCallback keeps the context from the
        // call that created it.
        if (observerThread == null || !observerThread!!.isAlive) {
            observerThread = HandlerThread(tag)
            observerThread!!.start()
            observerHandler = Handler(observerThread!!.looper, ObserverCallback(this, context))
            //发送Scan外部信息命令
        }

        // One looper handles these one at a time in queue order: app, then image, then file. Each
        // call queues all three again, even if earlier ones are still pending.
        observerHandler?.sendEmptyMessage(WHAT_SCAN_APP)
        observerHandler?.sendEmptyMessage(WHAT_SCAN_IMAGE)
        observerHandler?.sendEmptyMessage(WHAT_SCAN_FILE)

        //添加监听器
        if (fileChangeObserver == null || imageChangeObserver == null) {
            // Observer callbacks run on the main thread and only post messages, so the scans
            // themselves stay on the worker thread.
            val handler = Handler(context.mainLooper)
            //文件返回
            fileChangeObserver = FileChangeObserver(handler)
            //图片返回
            imageChangeObserver = ImageChangeObserver(handler)
            //文件监听
            if (!PermissionUtils.hasPermission() && AppConfig.channel != "005") {
                // Registration happens only when PermissionUtils.hasPermission() is false and the
                // channel differs from the listed one. The observer fields are set either way, so
                // once both are non-null later calls skip this block. A call made while the
                // condition was false therefore leaves them unregistered for later calls too.
                context.contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    imageChangeObserver!!
                )
                // FileChangeObserver is registered on two URIs, the generic files table and video,
                // so a change in either one schedules WHAT_SCAN_FILE.
                context.contentResolver.registerContentObserver(
                    Uri.parse("content://media/external/file"),
                    true,
                    fileChangeObserver!!
                )
                context.contentResolver.registerContentObserver(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    true,
                    fileChangeObserver!!
                )
            }
        }
    }

    fun startSmsObservable(context: Context) {
        Log.d(tag, "startSmsObservable初始化: ")
        // Mirrors startObservable on a separate thread, so an SMS scan never waits behind a file
        // scan.
        if (smsThread == null || !smsThread!!.isAlive) {
            smsThread = HandlerThread(tag)
            smsThread!!.start()
            smsHandler = Handler(smsThread!!.looper, SmsObserverCallback(this, context))
            //发送Scan外部信息命令
        }

        smsHandler?.sendEmptyMessage(WHAT_SCAN_SMS)

        //添加监听器
        if (smsChangeObserver == null) {
            // Unlike the storage observers, this one is registered without any permission or
            // channel check, once per manager while smsChangeObserver stays set.
            val handler = Handler(context.mainLooper)
            //短信返回
            smsChangeObserver = SmsChangeObserver(handler)
            //短信监听
            context.contentResolver.registerContentObserver(
                Uri.parse("content://sms/"),
                true,
                smsChangeObserver!!
            )
        }
    }

    //=======================================================================
    // 文件管理
    //=======================================================================
    private fun scanFiles(context: Context): ArrayList<FileBean> {
        // Always returns the empty cacheList; results reach callers only through fileCache.
        val cacheMap = fileCache
        val cacheList = ArrayList<FileBean>()

        var cursor: Cursor? = null
        try {
            // Each pattern fills one "?" in the selection built below, so this array and the
            // number of placeholders must stay the same length.
            val selectionArgs = arrayOf(
                "%.apk", "%.mp4", "%.mp3", "%.zip", "%.rar", "%.7z", "%.doc", "%.pdf", "%.ppt",
                "%.xls", "%.txt", "%/temp/%", "%/tmp/%", "% tmp %", "%/cache/%",
                "% cache %", "%/tbs/%", "% logs %", "%/log/%", "%Umeng%"
            )
            val selection = StringBuffer()
            // Joins one clause per argument with " or " and adds no trailing separator; three
            // arguments give "_data like ? or _data like ? or _data like ?".
            for (i in selectionArgs.indices) {
                if (selectionArgs.size - 1 == i) {
                    selection.append("_data like ?")
                } else {
                    selection.append("_data like ? or ")
                }
            }
            cursor = context.contentResolver.query(
                Uri.parse("content://media/external/file"), arrayOf("_data", "_id"), selection.toString(), selectionArgs, null
            )

            // A null cursor skips everything and leaves every category list as it was.
            if (cursor != null) {
                // Paths already handled, used only as a set, so duplicate _data rows are skipped.
                val cached = HashMap<String, String>()

                val big = CopyOnWriteArrayList<FileBean>()
                val apk = CopyOnWriteArrayList<FileBean>()
                val mp4 = CopyOnWriteArrayList<FileBean>()
                val mp3 = CopyOnWriteArrayList<FileBean>()
                val zip = CopyOnWriteArrayList<FileBean>()
                val clear = CopyOnWriteArrayList<FileBean>()
                val doc = CopyOnWriteArrayList<FileBean>()
                val pdf = CopyOnWriteArrayList<FileBean>()
                val ppt = CopyOnWriteArrayList<FileBean>()
                val xls = CopyOnWriteArrayList<FileBean>()
                val txt = CopyOnWriteArrayList<FileBean>()

                // On the very first scan these placeholders are the same objects filled below, so
                // readers see entries arrive one by one. On later scans the old lists stay visible
                // until the final puts.
                if (!cacheMap.containsKey("BIG_KEY")) {
                    cacheMap["BIG_KEY"] = big
                }
                if (!cacheMap.containsKey("APK_KEY")) {
                    cacheMap["APK_KEY"] = apk
                }
                if (!cacheMap.containsKey("MP4_KEY")) {
                    cacheMap["MP4_KEY"] = mp4
                }
                if (!cacheMap.containsKey("MP3_KEY")) {
                    cacheMap["MP3_KEY"] = mp3
                }
                if (!cacheMap.containsKey("ZIP_KEY")) {
                    cacheMap["ZIP_KEY"] = zip
                }
                if (!cacheMap.containsKey("CLEAR_KEY")) {
                    cacheMap["CLEAR_KEY"] = clear
                }
                if (!cacheMap.containsKey("DOC_KEY")) {
                    cacheMap["DOC_KEY"] = doc
                }
                if (!cacheMap.containsKey("PDF_KEY")) {
                    cacheMap["PDF_KEY"] = pdf
                }
                if (!cacheMap.containsKey("PPT_KEY")) {
                    cacheMap["PPT_KEY"] = ppt
                }
                if (!cacheMap.containsKey("XLS_KEY")) {
                    cacheMap["XLS_KEY"] = xls
                }
                if (!cacheMap.containsKey("TXT_KEY")) {
                    cacheMap["TXT_KEY"] = txt
                }

                if (cursor.moveToFirst()) {
                    //文件去重
                    do {
                        val path = cursor.getString(cursor.getColumnIndex("_data"))

                        // Empty or null paths are dropped before a File is built.
                        if (TextUtils.isEmpty(path)) {
                            continue
                        }
                        if (cached.containsKey(path)) {
                            continue
                        }
                        val file = File(path)
                        // Skips missing, unreadable and directory entries; rows matched by folder
                        // patterns such as "%/cache/%" can point at directories.
                        if (!file.exists() || file.isDirectory || !file.canRead()) {
                            continue
                        }
                        //只保留普通文件
                        val stat = Os.stat(file.absolutePath)
                        // Os.stat follows symlinks, so this drops devices, pipes and sockets but
                        // keeps a link to a regular file. If stat fails, its ErrnoException
                        // reaches the outer catch and ends the whole scan.
                        if (!OsConstants.S_ISREG(stat.st_mode)) {
                            continue
                        }
                        //非微信文件
                        if (path.contains("tencent", false) || path.contains("WeiXin", false)) {
                            // Paths containing either listed substring are left out; the match is
                            // case-sensitive.
                            continue
                        }
                        //记录已处理的路径
                        cached[path] = ""

                        // All suffix tests below are case-sensitive, and all but ".1" have no
                        // leading dot. SQLite LIKE ignores ASCII case, so the query returns
                        // "a.MP4", but it falls through to clearFile here.
                        val fileName = file.name
                        // APK-like names go into apk and big only when FileDeleter.isInstalled
                        // returns true; otherwise they are left out of every list.
                        if (fileName.endsWith("apk", false) || fileName.endsWith(".1", false)) {
                            val fb = FileBean()
                            fb.name = file.name
                            fb.path = path
                            fb.size = file.length()
                            fb.fileType = FileType.apk
                            fb.lastModified = file.lastModified()

                            //是否安装
                            if (FileDeleter.isInstalled(context, fb)) {
                                apk.add(fb)
                                big.add(fb)
                            }
                        } else {
                            // Every non-APK file goes into big whatever its type, and then into
                            // exactly one type list.
                            val fb = FileBean()
                            fb.path = path
                            fb.size = file.length()
                            fb.name = file.name
                            fb.lastModified = file.lastModified()
                            big.add(fb)

                            // Only video entries take the MediaStore _id; the other types leave id
                            // unset.
                            if (fileName.endsWith("mp4", false)) {
                                fb.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                                fb.fileType = FileType.video
                                mp4.add(fb)
                            } else if (fileName.endsWith("mp3", false)) {
                                fb.fileType = FileType.music
                                mp3.add(fb)
                            } else if (fileName.endsWith("zip", false) ||
                                fileName.endsWith("rar", false) ||
                                fileName.endsWith("7z", false)
                            ) {
                                fb.fileType = FileType.zip
                                zip.add(fb)
                            } else if (fileName.endsWith("doc", false)) {
                                fb.fileType = FileType.doc
                                doc.add(fb)
                            } else if (fileName.endsWith("pdf", false)) {
                                fb.fileType = FileType.pdf
                                pdf.add(fb)
                            } else if (fileName.endsWith("ppt", false)) {
                                fb.fileType = FileType.ppt
                                ppt.add(fb)
                            } else if (fileName.endsWith("xls", false)) {
                                fb.fileType = FileType.xls
                                xls.add(fb)
                            } else if (fileName.endsWith("txt", false)) {
                                fb.fileType = FileType.txt
                                txt.add(fb)
                            } else {
                                // Files matched only by a folder or name pattern, for example
                                // "/sdcard/x/cache/a.dat", land here as clearFile.
                                fb.fileType = FileType.clearFile
                                clear.add(fb)
                            }
                        }
                    } while (cursor.moveToNext())
                }

                //获取歌曲信息
                if (mp3.size > 0) {
                    // One retriever is reused for all tracks and released after the loop. A track
                    // that fails in setDataSource or extraction keeps whatever fields were set
                    // before the exception.
                    val mmr = MediaMetadataRetriever()
                    for (fb in mp3) {
                        try {
                            mmr.setDataSource(fb.path)
                            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            val albumStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
                            // METADATA_KEY_DURATION is a string of milliseconds, or null when
                            // absent. The title takes the album and falls back to the track title
                            // when the album is empty.
                            fb.duration = durationStr
                            fb.title = albumStr
                            if (TextUtils.isEmpty(albumStr)) {
                                fb.title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    mmr.release()
                }

                //去掉超过的长度
                if (big.size > 0) {
                    // Keeps the first seven entries in cursor order. The size check runs before
                    // each add, so with ten files it adds seven, then sees size 7 > 6 and stops.
                    val bigTemp = ArrayList<FileBean>()
                    for (fb in big) {
                        if (bigTemp.size > 6) {
                            break
                        }
                        bigTemp.add(fb)
                    }
                    big.clear()
                    big.addAll(bigTemp)
                }

                // Swaps the new lists in; only a scan that gets this far replaces the lists of a
                // previous scan.
                cacheMap["BIG_KEY"] = big
                cacheMap["APK_KEY"] = apk
                cacheMap["MP4_KEY"] = mp4
                cacheMap["MP3_KEY"] = mp3
                cacheMap["ZIP_KEY"] = zip
                cacheMap["CLEAR_KEY"] = clear
                cacheMap["DOC_KEY"] = doc
                cacheMap["PDF_KEY"] = pdf
                cacheMap["PPT_KEY"] = ppt
                cacheMap["XLS_KEY"] = xls
                cacheMap["TXT_KEY"] = txt
            }
        } catch (e: Exception) {
            // After an exception anywhere above, the cache stays as it was before this scan, apart
            // from first-scan placeholders already filled.
            e.printStackTrace()
        } finally {
            // Closed on every path, including after an exception.
            cursor?.close()
        }
        return cacheList
    }

    //=======================================================================
    // APP管理
    //=======================================================================
    private fun scanApps(context: Context) {
        // Same first-scan pattern as scanFiles: the placeholder is the list filled live, and later
        // scans swap in a new list at the end.
        val cacheList = CopyOnWriteArrayList<FileBean>()
        if (!fileCache.containsKey("APP_KEY")) {
            fileCache["APP_KEY"] = cacheList
        }

        // Ends in a separator, so icon files go straight into the cache directory.
        val iconPath = context.cacheDir.absolutePath + File.separator

        //已安装的
        val pm = context.packageManager
        try {
            // MATCH_UNINSTALLED_PACKAGES also returns apps that were uninstalled with their data
            // kept; any whose publicSourceDir file no longer exists is dropped further down.
            val packages = pm.getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES)
            for (packageInfo in packages) {
                val sourcePath = packageInfo.publicSourceDir
                // Skips entries with no public source path and those with FLAG_SYSTEM set.
                if (sourcePath == null || (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue
                }
                // Skips any app whose source path contains this app's own package name.
                if (sourcePath.contains(context.packageName, false)) {
                    continue
                }
                // Skips packages whose name starts with any of the six listed prefixes; the match
                // is case-sensitive.
                if (packageInfo.packageName.startsWith("com.oppo", false) ||
                    packageInfo.packageName.startsWith("com.coloros", false) ||
                    packageInfo.packageName.startsWith("com.nearme", false) ||
                    packageInfo.packageName.startsWith("com.heytap", false) ||
                    packageInfo.packageName.startsWith("com.finshell", false) ||
                    packageInfo.packageName.startsWith("com.oplus", false)
                ) {
                    continue
                }
                //系统软件不过滤 仅过滤系统自带
                if ((packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue
                }
                val appName = packageInfo.loadLabel(pm).toString()
                if (appName.contains("OPPO", false) &&
                    appName.contains("oppo", false) &&
                    appName == "钱包"
                ) {
                    continue
                }
                // Built for each remaining app but stored only if its APK file exists.
                val fb = FileBean()
                fb.appName = appName
                fb.name = appName
                fb.packageName = packageInfo.packageName
                val sourceDir = packageInfo.publicSourceDir

                val sourceFile = File(sourceDir)
                if (sourceFile.exists()) {
                    fb.path = sourceDir
                    fb.size = sourceFile.length()
                    // Added before lastModified and iconPath are set, so on a first scan a reader
                    // of the live list can briefly see the entry without them.
                    cacheList.add(fb)
                    fb.lastModified = sourceFile.lastModified()
                    // The icon is drawn and saved, in a file named after appName, only when
                    // FileDeleter.findIconName returns an empty name. iconPath is then built from
                    // the name that buildIconName returns, with ".infoIco" appended.
                    var iconName = FileDeleter.findIconName(fb.lastModified, iconPath, fb.appName)
                    if (TextUtils.isEmpty(iconName)) {
                        val ico = pm.getApplicationIcon(packageInfo)
                        val bitmap = FileDeleter.drawableToBitmap(ico)
                        FileDeleter.saveBitmap(iconPath + fb.appName + ".infoIco", bitmap)
                        iconName = FileDeleter.buildIconName(fb.lastModified, iconPath, fb.appName)
                    }
                    fb.iconPath = iconPath + iconName + ".infoIco"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached after an exception, so a failed scan still stores the apps collected up to
        // that point.
        fileCache["APP_KEY"] = cacheList
    }

    //=======================================================================
    // 图片管理
    //=======================================================================
    private fun scanImages(context: Context): CopyOnWriteArrayList<FileBean>? {
        // Filled by FileDeleter.loadImages; on a first scan the stored placeholder is this same
        // list.
        val cacheList = CopyOnWriteArrayList<FileBean>()
        if (!fileCache.containsKey("IMAGE_KEY")) {
            fileCache["IMAGE_KEY"] = cacheList
        }
        FileDeleter.loadImages(context, cacheList)
        // put returns the previous value: on the first scan that is cacheList itself, and later it
        // is the list being replaced.
        return fileCache.put("IMAGE_KEY", cacheList)
    }

    //=======================================================================
    // 短信管理
    //=======================================================================
    /**
     * 通过内容解析器获取短信数据
     * 有几个表, 此处只是收件箱
     * 1.收件箱
     * 2.发件箱
     * 3.草稿箱
     */
    private fun scanSms(context: Context): CopyOnWriteArrayList<SmsItem>? {
        // Same first-scan placeholder and swap pattern as the file scans.
        val cacheList = CopyOnWriteArrayList<SmsItem>()
        if (!smsCache.containsKey("SMS_KEY")) {
            smsCache["SMS_KEY"] = cacheList
        }

        val uri = Uri.parse("content://sms/inbox")
        // Reads only the inbox, newest first. The query runs outside the try, so an exception from
        // it reaches the caller, and await in loadSms rethrows it before the state slot is reset.
        val cursor = context.contentResolver?.query(uri, null, null, null, "date desc")
        if (cursor != null) {
            try {
                // Each row becomes one SmsItem built from _id, address, date and body, all read as
                // strings. An exception is logged, and the rows read so far are kept.
                if (cursor.moveToFirst()) {
                    do {
                        val id = cursor.getString(cursor.getColumnIndexOrThrow("_id")) //短信id
                        val phone = cursor.getString(cursor.getColumnIndexOrThrow("address")) //地址：手机号
                        val date = cursor.getString(cursor.getColumnIndexOrThrow("date")) //发送时间
                        val content = cursor.getString(cursor.getColumnIndexOrThrow("body")) //短信内容
                        val item = SmsItem(id, phone, date, content)
                        cacheList.add(item)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                Log.e("SmsScan", "" + e.message)
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        // Stores the new list even after a partial read; returns the previous list, or this same
        // list on the first scan.
        return smsCache.put("SMS_KEY", cacheList)
    }

    /**
     * async followed at once by await runs the scan in a child coroutine of the receiver scope, on
     * its dispatcher, and suspends until it ends. If the scan throws, await rethrows and the reset
     * below is skipped.
     */
    suspend fun CoroutineScope.loadFiles(context: Context) {
        val deferred = async { scanFiles(context) }
        deferred.await()
        scanStates[0] = 0
    }

    /**
     * Same pattern as the files load, resetting slot 1.
     */
    suspend fun CoroutineScope.loadApps(context: Context) {
        val deferred = async { scanApps(context) }
        deferred.await()
        scanStates[1] = 0
    }

    /**
     * Same pattern as the files load, resetting slot 2.
     */
    suspend fun CoroutineScope.loadImages(context: Context) {
        val deferred = async { scanImages(context) }
        deferred.await()
        scanStates[2] = 0
    }

    /**
     * Same pattern as the files load, resetting the single SMS slot.
     */
    suspend fun CoroutineScope.loadSms(context: Context) {
        val deferred = async { scanSms(context) }
        deferred.await()
        smsScanStates[0] = 0
    }

    /**
     * Debounces file changes: each change cancels any pending WHAT_SCAN_FILE and schedules a new
     * one 60 ms later. Changes at 0, 30 and 50 ms therefore give one scan at about 110 ms.
     */
    inner class FileChangeObserver(handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (observerHandler != null) {
                observerHandler?.removeMessages(WHAT_SCAN_FILE)
                observerHandler?.sendEmptyMessageDelayed(WHAT_SCAN_FILE, 60L)
            }
        }
    }

    /**
     * Same debounce for image changes, scheduling WHAT_SCAN_IMAGE.
     */
    inner class ImageChangeObserver(handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (observerHandler != null) {
                observerHandler?.removeMessages(WHAT_SCAN_IMAGE)
                observerHandler?.sendEmptyMessageDelayed(WHAT_SCAN_IMAGE, 60L)
            }
        }
    }

    /**
     * Same debounce for SMS changes, but posted to smsHandler, the SMS worker's queue.
     */
    inner class SmsChangeObserver(handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (smsHandler != null) {
                smsHandler?.removeMessages(WHAT_SCAN_SMS)
                smsHandler?.sendEmptyMessageDelayed(WHAT_SCAN_SMS, 60L)
            }
        }
    }

    companion object {
        /**
         * Sent as Message.what to the handlers built with ObserverCallback and
         * SmsObserverCallback, so the values and those callbacks must agree.
         */
        const val WHAT_SCAN_FILE = 1
        const val WHAT_SCAN_APP = 2
        const val WHAT_SCAN_IMAGE = 3
        const val WHAT_SCAN_SMS = 4

        /**
         * JvmName gives the getter the JVM name "instance"; the default name getInstance would
         * clash with the companion's own getInstance() below. The SYNCHRONIZED lazy makes
         * concurrent first calls create only one manager.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObservableManager() }

        /**
         * Returns the same object as instance.
         */
        fun getInstance(): ObservableManager {
            return instance
        }
    }
}
