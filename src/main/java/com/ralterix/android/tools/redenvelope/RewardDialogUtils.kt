package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View

/** Bodies of the reward dialogs' button clicks, reached through the kind-0 branches of the click listeners. */
object RewardDialogUtils {
    /** Closes the dialog, then runs what the button stands for. */
    fun onCallbackClick(callback: () -> Unit, dialog: Dialog, view: View) {
        dialog.dismiss()
        callback()
    }
}
