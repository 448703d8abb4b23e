/*
 * Click listener whose kind picks one of two actions. Kind 2 starts WXClearDepthActivity from a
 * WXClearActivity and then dismisses the QQClearDialog. Any other kind toggles a FileBean's
 * selection, copies it to the clicked view and reports it to the adapter's listener. Callers must
 * pass target and extra of exactly the types each branch casts to, or onClick throws.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.toast.ToastHelper
import com.jallenia.clear.adapter.AllVideoFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.NewLoanActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.cssg.greenclean.R

/**
 * 深度清理跳转、贷款计算、视频条目选择等的点击监听，kind 决定具体行为。
 */
class ActionClickListener(private val kind: Int, private val target: Any?, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val activity = target as WXClearActivity
                val dialog = extra as QQClearDialog
                val intent = Intent(activity, WXClearDepthActivity::class.java)
                intent.putExtra("adType", "null")
                activity.startActivity(intent)
                dialog.dismiss()
            }
            else -> {
                val video = target as FileBean
                val adapter = extra as AllVideoFileAdapter
                // The bean is flipped first, so the view state and the listener callback both see
                // the new value.
                video.selected = !video.selected
                v.isSelected = video.selected
                adapter.listener?.onItemSelected(video)
            }
        }
    }
}
