/*
 * Closes the given dialog on click; actionType is accepted, but every value reaches the same
 * dismiss call.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View

/**
 * [View.OnClickListener] 实现：弹窗取消/关闭按钮。
 */
class DismissClickListener(val dialog: Dialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            else -> dialog.dismiss()
        }
    }
}
