package app.beltafen

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/** Applies an image as the home and/or lock-screen wallpaper through WallpaperManager. */
object WallpaperSetter {

    /**
     * Sets [bitmap] (decoded from [file]) on [target]. Returns 1 when every part was set, 2 when
     * only one of home and lock screen was (partial), 0 when none was.
     */
    @JvmStatic
    fun setWallpaper(activity: AppCompatActivity, bitmap: Bitmap, file: File, target: WallpaperTarget): Int {
        val manager = WallpaperManager.getInstance(activity)
        val flags = when (target) {
            WallpaperTarget.DesktopWallpaper -> listOf(WallpaperManager.FLAG_SYSTEM)
            WallpaperTarget.LockWallpaper -> listOf(WallpaperManager.FLAG_LOCK)
            WallpaperTarget.DesktopAndLockWallpaper -> listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)
        }
        val set = flags.count { flag ->
            try {
                manager.setBitmap(bitmap, null, true, flag) != 0
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        return when (set) {
            flags.size -> 1
            0 -> 0
            else -> 2
        }
    }

    /** Downloads [url] into the cache, sets it on [target], and tells [callback] on the main thread whether all of it was set. */
    @JvmStatic
    fun setWallpaper(activity: Activity, url: String, target: WallpaperTarget, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val done = try {
                val file = File(activity.cacheDir, "wallpaper_" + url.hashCode())
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) }
                bitmap != null && setWallpaper(activity as AppCompatActivity, bitmap, file, target) == 1
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            withContext(Dispatchers.Main) { callback(done) }
        }
    }
}
