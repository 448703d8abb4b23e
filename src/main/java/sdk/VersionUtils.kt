/*
 * Tells whether the device runs Android 11 (API level R) or later.
 */
package sdk

import android.os.Build

object VersionUtils {
    fun isAndroid11Plus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
