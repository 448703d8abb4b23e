/*
 * Runs the supplied callback and then dismisses the dialog; every actionType takes this path, so
 * the callback runs while the dialog is still showing.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View

/**
 * [View.OnClickListener] 实现：弹窗确认按钮。
 */
class ConfirmClickListener(val actionType: Int, val dialog: Dialog, val callback: Function0<Unit>) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            else -> {
                callback.invoke()
                dialog.dismiss()
            }
        }
    }
}
