package com.ralterix.android.tools.netlib

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable

/** Kind 3: once the dialog shows, its window turns transparent, so only the tip's own layout shows. */
class DialogShowListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        if (kind == 3) dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
