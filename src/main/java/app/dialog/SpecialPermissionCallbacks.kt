/*
 * A base callback maps the two permission outcomes onto a grant lambda and a deny lambda. The four
 * subclasses below only offer other constructor shapes; they pass just the two lambdas upward and
 * ignore their context and flag arguments.
 */
package app.dialog

import android.content.Context

/** Routes a special-permission request's result to the tip dialog's grant and deny actions. */
open class SpecialPermissionCallback(private val onGranted: () -> Unit, private val onDenied: (() -> Unit)?) : j4.f {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant counts as a denial. If onDenied is null, nothing runs in that case.
        if (allGranted) onGranted() else onDenied?.invoke()
    }

    /**
     * The outcome is the same whether or not doNotAskAgain is set.
     */
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        onDenied?.invoke()
    }
}

class DeleteCacheCallback(context: Context, onGranted: () -> Unit, onDenied: (() -> Unit)?) :
    SpecialPermissionCallback(onGranted, onDenied)

class NotificationListenerCallback(onGranted: () -> Unit, onDenied: (() -> Unit)?) :
    SpecialPermissionCallback(onGranted, onDenied)

class UsageStatsCallback(onGranted: () -> Unit, isFromSettings: Boolean, context: Context, onDenied: (() -> Unit)?) :
    SpecialPermissionCallback(onGranted, onDenied)

class WriteSettingsCallback(context: Context, onGranted: () -> Unit, onDenied: (() -> Unit)?) :
    SpecialPermissionCallback(onGranted, onDenied)
