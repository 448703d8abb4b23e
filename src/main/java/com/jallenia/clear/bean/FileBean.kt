package com.jallenia.clear.bean

import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.io.Serializable

/**
 * One scanned file or installed app, as kept in ObservableManager's caches. Screens read some
 * fields under other names (filePath, time, album, icon ...); those read the same value.
 */
class FileBean(var id: Int = 0) : Serializable {
    var name: String = ""
    var path: String = ""
    var size: Long = 0
    var fileType: FileType? = null
    var lastModified: Long = 0
    var duration: String? = null
    var title: String? = null
    var appName: String = ""
    var packageName: String = ""
    var versionName: String = ""
    var iconPath: String = ""
    var folder: String = ""
    /** Set while a deep clean deletes the file. */
    var isDeleted: Boolean = false

    var selected: Boolean = false
    var isChecked: Boolean by this::selected
    var isSelected: Boolean
        get() = selected
        @JvmName("setSelectedFlag")
        set(value) {
            selected = value
        }

    val filePath: String get() = path
    var modifyTime: Long
        get() = lastModified
        set(value) {
            lastModified = value
        }
    val time: Long get() = lastModified
    val createTime: Long get() = lastModified
    val album: String? get() = title
    val icon: String get() = iconPath
    val appIcon: String get() = iconPath
    val img: String get() = iconPath
    val desc: String get() = appName
    val appSize: Long get() = size

    /** Latitude and longitude from the photo's EXIF GPS tags, or null when it has none. */
    val latLong: DoubleArray?
        get() = try { ExifInterface(path).latLong } catch (e: IOException) { null }
    val latitude: Double get() = latLong?.get(0) ?: 0.0
    val longitude: Double get() = latLong?.get(1) ?: 0.0

    fun updateType(type: FileType) {
        fileType = type
    }

    /** The folder shown beside the file: the name of the directory that holds it. */
    fun refreshDisplayInfo() {
        folder = File(path).parentFile?.name ?: ""
    }

    /** An app and a package file of the same package are the same entry. */
    override fun equals(other: Any?): Boolean =
        this === other || (other is FileBean && packageName.isNotEmpty() && packageName == other.packageName)

    override fun hashCode(): Int = if (packageName.isNotEmpty()) packageName.hashCode() else System.identityHashCode(this)
}
