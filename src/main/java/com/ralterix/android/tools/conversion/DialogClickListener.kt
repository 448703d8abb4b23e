package com.ralterix.android.tools.conversion

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * 按 [kind] 区分的点击监听：0 为数字转换输入点击，其余关闭对话框后执行回调。
 */
class DialogClickListener(val kind: Int, val target: KeyEvent.Callback?, val extra: Any?) : View.OnClickListener {
    override fun onClick(it: View) {
        // target is a Dialog: it is dismissed, then the optional callback runs.
        when (kind) {
            else -> { (target as Dialog).dismiss(); (extra as (() -> Unit)?)?.invoke() }
        }
    }
}
