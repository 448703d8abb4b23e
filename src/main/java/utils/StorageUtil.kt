package utils

import android.os.Environment
import android.os.StatFs

/** Free and total bytes of the external storage volume, as StatFs reports them. */
object StorageUtil {
    private fun stat() = StatFs(Environment.getExternalStorageDirectory().path)

    fun availableSpace(): Long = stat().availableBytes

    fun totalSpace(): Long = stat().totalBytes

    fun availableSize(): Long = availableSpace()

    fun totalSize(): Long = totalSpace()
}
