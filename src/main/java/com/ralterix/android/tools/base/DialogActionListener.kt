/*
 * Click listener that dispatches on kind. Kinds 1 and 2 dismiss a dialog held in target and then
 * run a callback held in extra. Any other kind deletes the FileBean's file through FileDeleter,
 * using the adapter's context.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View
import com.jallenia.clear.adapter.AllVideoFileAdapter
import com.jallenia.clear.bean.FileBean
import app.beltafen.FileDeleter
import java.io.File

/**
 * 对话框按钮与视频条目的点击监听，kind 决定具体行为。
 */
class DialogActionListener(private val kind: Int, private val extra: Any?, private val target: Any?) : View.OnClickListener {
    /**
     * Swaps the argument order so the callback is stored in extra and the dialog in target, which
     * is where kinds 1 and 2 read them.
     */
    constructor(kind: Int, dialog: Dialog, callback: (() -> Unit)?) : this(kind, callback, dialog)
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                (target as Dialog).dismiss()
                (extra as (() -> Unit)?)?.invoke()
            }
            2 -> {
                val dialog = target as Dialog
                // Unlike kind 1, this cast is to a non-null type, so a null callback throws here
                // and the dismiss below never runs.
                val giveUpBack = extra as () -> Unit
                dialog.dismiss()
                giveUpBack.invoke()
            }
            else -> {
                val adapter = extra as AllVideoFileAdapter
                val videoFile = target as FileBean
                FileDeleter.delete(adapter.context, File(videoFile.path))
            }
        }
    }
}
