/*
 * Turns a finished download into the device's desktop wallpaper, lock-screen wallpaper or both.
 * When the download completes, the downloaded file is copied into a cached file whose name holds
 * the md5 and a "_desktop" or "_lock" tag, and that md5 is recorded in SettingsStore under
 * SAVE_DESKTOP_MD5 or SAVE_LOCK_MD5. The cached copy is then decoded with Glide on the IO
 * dispatcher, and the bitmap is passed to WallpaperSetter.setWallpaper. Each step depends on the
 * one before it: copy, record the md5, decode, then set. Outcomes are reported as text through the
 * callback lambda on the main dispatcher.
 */
package app.beltafen

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsStore
import com.bumptech.glide.Glide
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fileName names the downloaded file inside DOWNLOAD_DIR_PATH. md5 and extension.element build the
 * cached name in DOWNLOAD_SELECT_DIR_PATH: md5 "abc" with extension ".jpg" gives "abc_desktop.jpg"
 * or "abc_lock.jpg". extension is read through the Ref at each use, so the value used is whatever
 * the holder contains when the download finishes, not its value when this object was built.
 */
class WallpaperDownloadCallback(val fileName: String,
        val target: WallpaperTarget,
        val md5 : String,
        val extension: Ref.ObjectRef<String>,
        val callback : (msg: String) -> Unit,
        val activity: AppCompatActivity) : AriaDownloadCallback {
    /**
     * Runs one of three branches by target; a target matching none of them ends without calling
     * the callback. The outer coroutine runs on Main, so the callback is invoked on the main
     * thread, while file copying, decoding and wallpaper setting run in async blocks on the IO
     * dispatcher.
     */
    override fun onDownloadComplete(isSuccess: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            // On an unsuccessful download, a failure message is reported and no file work is done.
            if (!isSuccess) {
                callback("下载失败！")
                return@launch
            }
            // Full path of the freshly downloaded file, which is the source of every copy below.
            var downloadDir = AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH
            downloadDir +=  File.separator + fileName
            var targetDir = AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH
            if (target == WallpaperTarget.DesktopWallpaper) {
                // Cached desktop copy path; with md5 "abc" and ".png" this is
                // DOWNLOAD_SELECT_DIR_PATH + "/abc_desktop.png".
                var targetDirDesktop = targetDir +  File.separator + md5 + "_desktop" + extension.element
                val file = File(targetDirDesktop)
                val saveMd5 = SettingsStore.get("SAVE_DESKTOP_MD5", "") as String
                // The copy is redone when the cached file is missing or the recorded md5 differs.
                // When both match, the existing copy is reused and the download is not copied
                // again.
                if (!file.exists() || saveMd5 != md5) {
                    val copySuccess = async(Dispatchers.IO) {
                        // Removes the cached copy named by the previously recorded md5. When that
                        // md5 equals the current one, this is the same file as the target.
                        var fileOld = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +  File.separator + saveMd5 + "_desktop" + extension.element)
                        if (fileOld.exists())
                            fileOld.delete()
                        if (TextUtils.isEmpty(downloadDir) || TextUtils.isEmpty(targetDirDesktop)) {
                            return@async false
                        }
                        val fileDown = File(downloadDir)
                        if (!fileDown.exists()) {
                            return@async false
                        }
                        val fileTarget = File(targetDirDesktop)
                        // Kotlin's copyTo without overwrite throws if the target exists, so any
                        // leftover target is deleted first. If deletion fails, copyTo throws and
                        // the block returns false.
                        if (fileTarget.exists()) {
                            fileTarget.delete()
                        }
                        try {
                            File(downloadDir).copyTo(fileTarget)
                        } catch (e : Exception) {
                            e.printStackTrace()
                            return@async false
                        }
                        // Reports success only if the copied file is actually present afterwards.
                        fileTarget.exists()
                    }
                    // 文件操作失败的话直接告知
                    if (!copySuccess.await()) {
                        // Any copy failure ends the whole completion handling here. The md5 is not
                        // recorded and no wallpaper is set.
                        callback("文件操作失败！")
                        return@launch
                    }
                    // The md5 is stored only after a verified copy, so a later run with the same
                    // md5 and an existing file skips the copy.
                    SettingsStore.put("SAVE_DESKTOP_MD5", md5)
                }
                //进行设置
                val bitmap = async(Dispatchers.IO) {
                    var bitmap : Bitmap? = null
                    try{
                        // submit().get() blocks until Glide has decoded the file, which is why it
                        // runs on the IO dispatcher. Any exception, such as a missing or
                        // undecodable file, leaves the bitmap null.
                        val futureTarget =   Glide.with(activity)
                            .asBitmap()
                            .load(targetDirDesktop)
                            .submit()
                        bitmap =  futureTarget.get()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                    bitmap
                }

                val loadedBitmap = bitmap.await()
                if (loadedBitmap != null) {
                    // setWallpaper runs off the main thread and its flag is mapped back on Main.
                    // The launched coroutine completes only after this child finishes, even though
                    // the result is not awaited here.
                    async(Dispatchers.IO) {
                        val flag = WallpaperSetter.setWallpaper(activity, loadedBitmap, file, target)
                        withContext(Dispatchers.Main) {
                            // Flag 0 maps to a failure message and 2 to a partial-success message.
                            // Any other value passes an empty string to the callback.
                            callback(when (flag) {
                                0 -> "桌面壁纸设置失败！"
                                2 -> "桌面壁纸部分设置成功"
                                else -> ""
                            })
                        }
                    }
                }else{
                    // A null bitmap means the cached copy could not be decoded, so a fetch-failure
                    // message is reported instead of setting anything.
                    callback("桌面壁纸获取失败")
                }
            }
            else if (target == WallpaperTarget.LockWallpaper) {
                // The lock-screen branch repeats the desktop steps with the "_lock" suffix and the
                // SAVE_LOCK_MD5 key. Desktop and lock copies therefore have independent cache
                // records.
                var targetDirLock = targetDir +  File.separator + md5 + "_lock" + extension.element
                val file = File(targetDirLock)
                val saveMd5 = SettingsStore.get("SAVE_LOCK_MD5", "") as String
                // Same reuse rule as the desktop branch: copy only when the lock copy is missing
                // or was recorded for a different md5.
                if (!file.exists() || saveMd5 != md5) {
                    val copySuccess = async(Dispatchers.IO) {
                        var fileOld = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +  File.separator + saveMd5 + "_lock" + extension.element)
                        if (fileOld.exists())
                            fileOld.delete()
                        if (TextUtils.isEmpty(downloadDir)|| TextUtils.isEmpty(targetDirLock)) {
                            return@async false
                        }
                        val fileDown = File(downloadDir)
                        if (!fileDown.exists()) {
                            return@async false
                        }
                        val fileTarget = File(targetDirLock)
                        if (fileTarget.exists()) {
                            fileTarget.delete()
                        }
                        try {
                            File(downloadDir).copyTo(fileTarget)
                        } catch (e : Exception) {
                            e.printStackTrace()
                            return@async false
                        }
                        fileTarget.exists()
                    }
                    // 文件操作失败的话直接告知
                    if (!copySuccess.await()) {
                        // A lock copy failure stops here, before any decoding or wallpaper call.
                        callback("文件操作失败！")
                        return@launch
                    }
                    SettingsStore.put("SAVE_LOCK_MD5", md5)
                }

                //进行设置
                val bitmap = async(Dispatchers.IO) {
                    var bitmap : Bitmap? = null
                    try{
                        val futureTarget =   Glide.with(activity)
                            .asBitmap()
                            .load(targetDirLock)
                            .submit()
                        bitmap = futureTarget.get()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                    bitmap
                }

                val loadedBitmap = bitmap.await()
                if (loadedBitmap != null) {
                    async(Dispatchers.IO) {
                        // file is the cached lock copy, passed along with the bitmap decoded from
                        // it.
                        val flag = WallpaperSetter.setWallpaper(activity, loadedBitmap, file, target)
                        withContext (Dispatchers.Main) {
                            callback(when (flag) {
                                0 -> "锁屏壁纸设置失败！"
                                2 -> "锁屏壁纸部分设置成功"
                                else -> ""
                            })
                        }
                    }
                }else{
                    callback("锁屏壁纸获取失败")
                }
            }else if (target == WallpaperTarget.DesktopAndLockWallpaper) {
                // Both cached copies are prepared from the same download, each checked against its
                // own recorded md5. The desktop copy is handled first, and its failure returns
                // before the lock copy is touched.
                var targetDirDesktop = targetDir +  File.separator + md5 + "_desktop" + extension.element
                var targetDirLock = targetDir +  File.separator + md5 + "_lock" + extension.element
                val file = File(targetDirDesktop)
                val saveMd5 = SettingsStore.get("SAVE_DESKTOP_MD5", "") as String
                if (!file.exists() || saveMd5 != md5) {
                    val copySuccess = async(Dispatchers.IO) {
                        // Old desktop copy named by the recorded desktop md5, removed before the
                        // new copy is written.
                        var fileOld = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +  File.separator + saveMd5 + "_desktop" + extension.element)
                        if (fileOld.exists())
                            fileOld.delete()
                        if (TextUtils.isEmpty(downloadDir)||TextUtils.isEmpty(targetDirDesktop)) {
                            return@async false
                        }
                        val fileDown = File(downloadDir)
                        if (!fileDown.exists()) {
                            return@async false
                        }
                        val fileTarget = File(targetDirDesktop)
                        if (fileTarget.exists()) {
                            fileTarget.delete()
                        }
                        try {
                            File(downloadDir).copyTo(fileTarget)
                        } catch (e : Exception) {
                            e.printStackTrace()
                            return@async false
                        }

                        fileTarget.exists()

                    }
                    // 文件操作失败的话直接告知
                    if (!copySuccess.await()) {
                        callback("文件操作失败！")
                        return@launch
                    }
                    // The desktop md5 is recorded before the lock copy starts, so a later lock
                    // failure still leaves the desktop record updated.
                    SettingsStore.put("SAVE_DESKTOP_MD5", md5)
                }

                // Checked independently of the desktop copy. For example, if SAVE_DESKTOP_MD5
                // already equals md5 but SAVE_LOCK_MD5 holds an older value, only the lock copy is
                // made.
                val fileLock = File(targetDirLock)
                val saveMd5Lock = SettingsStore.get("SAVE_LOCK_MD5", "") as String
                if (!fileLock.exists() || saveMd5Lock != md5) {
                    val copySuccess = async(Dispatchers.IO) {
                        var fileOld = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH +  File.separator + saveMd5Lock + "_lock" + extension.element)
                        if (fileOld.exists())
                            fileOld.delete()
                        if (TextUtils.isEmpty(downloadDir)|| TextUtils.isEmpty(targetDirLock)) {
                            return@async false
                        }
                        val fileDown = File(downloadDir)
                        if (!fileDown.exists()) {
                            return@async false
                        }
                        val fileTarget = File(targetDirLock)
                        if (fileTarget.exists()) {
                            fileTarget.delete()
                        }
                        try {
                            File(downloadDir).copyTo(fileTarget)
                        } catch (e : Exception) {
                            e.printStackTrace()
                            return@async false
                        }
                        fileTarget.exists()
                    }
                    // 文件操作失败的话直接告知
                    if (!copySuccess.await()) {
                        callback("文件操作失败！")
                        return@launch
                    }
                    // The lock md5 is recorded only after its own copy succeeds.
                    SettingsStore.put("SAVE_LOCK_MD5", md5)
                }
                //进行设置
                val bitmap = async(Dispatchers.IO) {
                    var bitmap : Bitmap? = null
                    try{
                        // Only the desktop copy is decoded here. That bitmap, the desktop file and
                        // the combined target go to setWallpaper, which decides how both screens
                        // are applied.
                        val futureTarget =   Glide.with(activity)
                            .asBitmap()
                            .load(targetDirDesktop)
                            .submit()
                        bitmap =  futureTarget.get()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                    bitmap
                }

                val loadedBitmap = bitmap.await()
                if (loadedBitmap != null) {
                    async(Dispatchers.IO) {
                        // file here refers to the cached desktop copy created in this branch.
                        val flag = WallpaperSetter.setWallpaper(activity, loadedBitmap, file, target)
                        withContext(Dispatchers.Main) {
                            // Same flag mapping as the single-target branches, with messages for
                            // the combined target.
                            callback(when (flag) {
                                0 -> "壁纸壁纸设置失败！"
                                2 -> "壁纸壁纸部分设置成功"
                                else -> ""
                            })
                        }
                    }
                }else{
                    // A null bitmap from the desktop copy reports a fetch failure for the combined
                    // target.
                    callback("壁纸获取失败")
                }
            }

        }
    }

    /**
     * Progress updates are ignored, so only onDownloadComplete drives any work in this class.
     */
    override fun onDownloadProgress(progress: Int, speed: Long) {

    }

}
