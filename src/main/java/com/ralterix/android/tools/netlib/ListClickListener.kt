package com.ralterix.android.tools.netlib

import android.view.View

import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.fragment.DestroyMusicFragment

import java.util.concurrent.CopyOnWriteArrayList

class ListClickListener(val actionId: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            1 -> {
                (target as ApkCleanerActivity).finish()
            }

            2 -> {
                val defaultValue = ImageListActivity2.DEFAULT_VALUE
                (target as ImageListActivity2).finish()
            }

            3 -> {
                (target as PhotoAlbumActivity).finish()
            }
        }
    }
}
