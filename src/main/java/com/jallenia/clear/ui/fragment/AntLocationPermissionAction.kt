/*
 * Opens the network screen at once when fine location permission is already granted. Otherwise it
 * inflates the never-denied tips layout and posts a NeverDeniedTipsDialogRunnable to the UI
 * thread, with AntNetWorkLibAction as its confirm action, which opens that same screen.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.NetWorkLibActivity
import app.dialog.NeverDeniedTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionUtils

class AntLocationPermissionAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        if (PermissionUtils.isGranted(App.globalContext, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            NetWorkLibActivity.start(fragment.requireContext())
        } else {
            val context = fragment.requireContext()
            val onConfirm = AntNetWorkLibAction(fragment)
            // Holds the tips dialog once the runnable has created it
            val dialogRef = Ref.ObjectRef<Dialog>()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
            // The cast throws if the fragment's context is not an AppCompatActivity.
            val activity: Activity = context as AppCompatActivity
            // A finishing activity gets no tips dialog, so nothing is created for a screen that is
            // going away.
            if (!activity.isFinishing) {
                activity.runOnUiThread(NeverDeniedTipsDialogRunnable(context, view, dialogRef, onConfirm))
            }
        }
    }
}
