package com.jallenia.clear.ui.activity

import android.app.AppOpsManager
import android.graphics.Bitmap
import android.os.Environment
import android.os.Process
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import app.beltafen.DeviceTables
import app.beltafen.ObservableManager
import com.jallenia.clear.bean.FileBean
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Media files on the device's storage and the scan's lists of them, for the media screens' tests. */
object MediaDevice {
    /**
     * The device's MediaStore, empty, and no all-files access yet, so that no new storage scan
     * replaces the lists the test gives.
     */
    fun mediaStore() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        Robolectric.setupContentProvider(DeviceTables::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED
        )
        // Each test has its own storage folder: FileProvider reads its roots again instead of an earlier test's.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /** The device's MediaStore, with all-files access granted to the app. */
    fun allFilesAccess() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        Robolectric.setupContentProvider(DeviceTables::class.java, "media")
    }

    fun file(path: String, modified: Long = System.currentTimeMillis()): File {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        return File(Environment.getExternalStorageDirectory(), path).apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(10))
            setLastModified(modified)
        }
    }

    /** What the storage scan lists under [key] for these files. */
    fun scanned(key: String, vararg files: File) {
        ObservableManager.instance.fileCache[key] = CopyOnWriteArrayList(files.map {
            FileBean().apply { name = it.name; path = it.path; size = it.length(); lastModified = it.lastModified() }
        })
    }

    /** A JPEG as the image scan lists it, with GPS tags when [latLong] is given. */
    fun photo(path: String, latLong: Pair<Double, Double>? = 31.23 to 121.47): FileBean {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (latLong != null) ExifInterface(file.path).apply { setLatLong(latLong.first, latLong.second); saveAttributes() }
        return FileBean().apply { this.path = file.path; name = file.name; lastModified = file.lastModified() }
    }

    fun clear() = ObservableManager.instance.fileCache.clear()
}
