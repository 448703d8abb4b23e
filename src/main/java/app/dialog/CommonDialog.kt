package app.dialog

import android.app.Dialog
import android.content.Context

/** The app's plain confirm dialog, closed by its buttons' listeners. */
open class CommonDialog(context: Context) : Dialog(context)
