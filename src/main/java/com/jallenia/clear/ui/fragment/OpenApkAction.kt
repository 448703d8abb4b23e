/*
 * Opens one APK file for installation: only when the file exists and is readable, it builds a
 * content URI through the app's FileProvider and launches an ACTION_VIEW package-archive intent
 * from the fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import androidx.core.content.FileProvider
import model.ApkItem
import java.io.File

/**
 * 打开Apk进行安装
 */
class OpenApkAction(
    private val apk: ApkItem,
    private val fragment: UninstalledApkListFragment
) : () -> Unit {
    override fun invoke() {
        val file = File(apk.path)
        if (file.exists() && file.canRead()) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val apkUri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireContext().packageName + ".fileProvider",
                    file
                )
                // Without this read grant the receiving app could not open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(apkUri, "application/vnd.android.package-archive")
            }

            fragment.startActivity(intent)
        }
    }
}
