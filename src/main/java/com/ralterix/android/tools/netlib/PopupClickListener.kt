package com.ralterix.android.tools.netlib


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

/**
 * The argument order is reversed here: target comes first, then actionId. Activities, fragments
 * and dialogs all implement OnCreateContextMenuListener, so all can be passed in.
 */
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
            6 -> {
                (target as Dialog).dismiss()
            }
        }
    }
}
