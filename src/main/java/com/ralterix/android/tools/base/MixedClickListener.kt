/*
 * Click listener where kind 3 dismisses a dialog and runs a continuation stored in target. Any
 * other kind toggles a BigFileBean's selection, copies it to the clicked view and notifies the
 * BigFileAdapter's listener.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View
import app.clear.task.ActionRunnable
import com.jallenia.clear.adapter.BigFileAdapter
import com.jallenia.clear.bean.BigFileBean
import com.didichuxing.doraemonkit.util.LogUtils

/**
 * 奖励对话框按钮与大文件条目的点击监听，kind 决定具体行为。
 */
class MixedClickListener(private val kind: Int, private val target: Any?, private val extra: Any?) : View.OnClickListener {
    /**
     * Stores the ActionRunnable as target. Branch 3 then casts it to () -> Unit, so that cast
     * succeeds only if ActionRunnable is such a function type.
     */
    constructor(dialog: Dialog, runnable: ActionRunnable) : this(3, runnable, dialog)
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val dialog = extra as Dialog
                val continueBack = target as () -> Unit
                dialog.dismiss()
                continueBack.invoke()
            }
            else -> {
                val video = target as BigFileBean
                val adapter = extra as BigFileAdapter
                // Same flip-then-notify order as the video branch of ActionClickListener, but this
                // one calls onItemClicked instead of onItemSelected.
                video.selected = !video.selected
                v.isSelected = video.selected
                adapter.listener?.onItemClicked(video)
                LogUtils.d("-------------")
            }
        }
    }
}
