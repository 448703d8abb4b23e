package app.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The system's details page of an app, where its permissions are switched. */
object AppSettingsIntent {
    @JvmStatic
    fun create(packageName: String, newTask: Boolean): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
