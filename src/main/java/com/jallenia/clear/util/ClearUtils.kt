package com.jallenia.clear.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/** The grants the WeChat/QQ scans need on Android 11 and later, as activity-result contracts. */
object ClearUtils {

    /** All-files access; launch() takes the package name. True once it is granted. */
    fun getStoragePermissions(): ActivityResultContract<String, Boolean> =
        object : ActivityResultContract<String, Boolean>() {
            override fun createIntent(context: Context, input: String) =
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$input"))

            override fun getSynchronousResult(context: Context, input: String) =
                if (Environment.isExternalStorageManager()) SynchronousResult(true) else null

            override fun parseResult(resultCode: Int, intent: Intent?) = Environment.isExternalStorageManager()
        }

    /**
     * Access to a folder under Android/data; launch() takes the folder's document URI, where the
     * system folder picker opens. The picked tree's grant is persisted, so later scans find it
     * among the persisted URI permissions. True when a folder was granted.
     */
    fun getAndroidDataPermissions(activity: Activity): ActivityResultContract<String, Boolean> =
        object : ActivityResultContract<String, Boolean>() {
            override fun createIntent(context: Context, input: String) =
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    .putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(input))
                    .addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    )

            override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
                val tree = input.substringBefore("/document/")
                return if (activity.contentResolver.persistedUriPermissions.any { it.uri.toString() == tree }) {
                    SynchronousResult(true)
                } else null
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                val uri = intent?.data
                if (resultCode != Activity.RESULT_OK || uri == null) return false
                activity.contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                return true
            }
        }
}
