package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View

/**
 * [View.OnClickListener] 实现：弹窗取消/关闭按钮。
 */
class DismissClickListener(val dialog: Dialog, val actionType: Int) : View.OnClickListener {
    /**
     * actionType 0 is routed to RewardDialogUtils. Any other value only dismisses the dialog.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> RewardDialogUtils.onDismissClick(dialog, view)
            else -> dialog.dismiss()
        }
    }
}
