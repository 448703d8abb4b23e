/*
 * Routes a click by actionId to a target typed as View.OnCreateContextMenuListener, which each
 * branch casts to the concrete activity, fragment or Dialog it expects. Ids 1 to 4 close an
 * activity, id 6 dismisses a dialog, and id 5 opens a filter popup on a DestroyMusicFragment. That
 * popup is built once and cached on the fragment, and its five option buttons send their clicks
 * back to the fragment itself. Ids outside 1 to 6 do nothing.
 */
package com.ralterix.android.tools.netlib

import common.CloseableUtils

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.SmsListActivity
import com.jallenia.clear.ui.activity.UninstallAppListActivity
import com.jallenia.clear.ui.fragment.DestroyMusicFragment

import app.beltafen.PermissionHelper

class PopupClickListener(val target: View.OnCreateContextMenuListener, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            1 -> {
                (target as MusicActivity).finish()
            }
            2 -> {
                (target as PictureSimilarActivity).finish()
            }
            3 -> {
                (target as SmsListActivity).finish()
            }
            4 -> {
                (target as UninstallAppListActivity).finish()
            }
            5 -> {
                val self = target as DestroyMusicFragment
                // 显示弹窗
                if (self.popupWindow == null) {
                    // The window is built only while the fragment holds none, so later clicks
                    // reuse the same window and its listeners.
                    val contentView = LayoutInflater.from(self.context).inflate(
                        R.layout.depth_popup_window_layout,
                        null,
                        false
                    )
                    // Width is 145 dp converted to pixels with the fragment's context, height
                    // wraps the content, and the final true makes the popup focusable.
                    self.popupWindow = PopupWindow(
                        contentView,
                        CloseableUtils.dpToPx(145, self.context),
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        true
                    ).also { popup ->
                        popup.contentView = contentView
                        // Only this button is also stored on the fragment; the other four are just
                        // wired to it as click listener.
                        self.depthAllView = contentView.findViewById(R.id.popup_but_depth_all)
                        self.depthAllView?.setOnClickListener(self)
                        contentView.findViewById<View>(R.id.popup_but_depth_seven).setOnClickListener(self)
                        contentView.findViewById<View>(R.id.popup_but_depth_day).setOnClickListener(self)
                        contentView.findViewById<View>(R.id.popup_but_depth_month).setOnClickListener(self)
                        contentView.findViewById<View>(R.id.popup_but_depth_month_up).setOnClickListener(self)
                        popup.isOutsideTouchable = true
                        // Outside touches are enabled and a fully transparent background is set,
                        // so the popup draws no backdrop of its own.
                        popup.setBackgroundDrawable(ColorDrawable(0x00000000))
                    }
                }
                // Shown under the clicked view with zero offsets on every press, whether the
                // window is new or cached.
                self.popupWindow?.showAsDropDown(v, 0, 0, Gravity.CENTER)
            }
            6 -> {
                (target as Dialog).dismiss()
            }
        }
    }
}
