package app.helper

import android.content.Context

/** The uninstall confirmation, as app.dialog shows it (its title line names the app). */
object UninstallHelper {
    fun showUninstallConfirmDialog(context: Context, appName: String, onConfirm: () -> Unit) =
        app.dialog.showUninstallConfirmDialog(context, appName, onConfirm)
}
