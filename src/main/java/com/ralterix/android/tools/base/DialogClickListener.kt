/*
 * Click listener that dismisses a dialog and then invokes an optional callback. The two public
 * constructors take the same arguments in swapped order and differ only in the stored kind, which
 * onClick ignores.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

/**
 * 对话框按钮的点击监听：关闭对话框并执行回调。
 */
class DialogClickListener private constructor(private val kind: Int, private val dialog: Dialog, private val callback: (() -> Unit)?) : View.OnClickListener {
    constructor(callback: (() -> Unit)?, dialog: Dialog) : this(0, dialog, callback)
    constructor(dialog: Dialog, callback: (() -> Unit)?) : this(1, dialog, callback)
    override fun onClick(v: View) {
        when (kind) {
            else -> {
                dialog.dismiss()
                callback?.invoke()
            }
        }
    }
}
