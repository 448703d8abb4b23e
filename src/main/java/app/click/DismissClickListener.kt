package app.click

import android.app.Dialog
import android.view.View

/** The suggestion dialog's close button: dismisses it, then runs the caller's callback. */
class DismissClickListener(
    dialog: Dialog,
    contentView: View,
    callback: () -> Unit
) : View.OnClickListener by CloseClickListener(dialog, callback)
