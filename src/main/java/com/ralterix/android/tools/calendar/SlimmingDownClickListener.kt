/*
 * Opens one of several cleaning screens when a row of the slimming list is tapped, picking the
 * screen by the tapped entry's name.
 */
package com.ralterix.android.tools.calendar

import android.content.Intent
import android.view.View
import callback.Callback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import listener.ItemClickHandler

internal class SlimmingDownClickListener(
    private val owner: Any,
) : Callback, ItemClickHandler {

    /**
     * The owner is cast to SlimmingDownActivity on every tap, so any other owner throws
     * ClassCastException. resumedOnce is cleared before navigating. position indexes slimmingList
     * directly, and a name with no branch does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = owner as SlimmingDownActivity
        activity.resumedOnce = false
        // Only the similar-picture entry uses startActivityForResult, with request code 10001, so
        // its result comes back to the owner's onActivityResult under that code.
        when (activity.slimmingList[position].name) {
            "QQ" ->activity.startActivity(Intent(activity, QQClearDepthActivity::class.java))
            "微信" -> activity.startActivity(Intent(activity, WXClearDepthActivity::class.java))
            "视频" -> activity.startActivity(Intent(activity, VideoActivity::class.java))
            "音频" -> activity.startActivity(Intent(activity, MusicActivity::class.java))
            "相册" -> activity.startActivity(Intent(activity, PhotoAlbumActivity::class.java))
            "安装包" -> activity.startActivity(Intent(activity, ApkCleanerActivity::class.java))
            "相似图片" -> activity.startActivityForResult(
                Intent(activity, PictureSimilarActivity::class.java),
                10001
            )

            "文档" -> activity.startActivity(Intent(activity, DocumentActivity::class.java))
        }
    }
}
