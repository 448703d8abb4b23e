/*
 * Whatever kind is, a click dismisses the Dialog passed as target and then invokes extra as an
 * optional no-argument callback. A null extra skips the call.
 */
package com.ralterix.android.tools.conversion

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 按 [kind] 区分的点击监听：0 为金额输入点击，1 为轮播条目点击，其余关闭对话框后执行回调。
 */
class TaggedClickListener(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            else -> { (target as Dialog).dismiss(); (extra as (() -> Unit)?)?.invoke() }
        }
    }
}
