/*
 * One object serves as item-child click listener, item click listener and OkHttp EventListener
 * factory, with target cast to whatever the current role needs. Child clicks flip the selection of
 * a big-file entry. Item clicks toggle an empty-folder path, open a duplicate file in an external
 * viewer, or navigate from a category list by its title, depending on actionType. create hands
 * back the same target for every call, so target must itself be an EventListener when used as a
 * factory.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cssg.greenclean.R
import com.jallenia.clear.databinding.ActivityKeyEmptyFolderScanBinding
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import okhttp3.Call
import okhttp3.EventListener
import toast.ToastHelper
import java.io.File

/**
 * 实现多个回调接口；[onItemClick] 通过 [actionType] 区分逻辑。
 */
class MultiActionClickListener(val actionType: Int, val target: Any) :
        OnItemChildClickListener, OnItemClickListener, EventListener.Factory {

    // ── 大文件条目选中切换 ────────────────────────────────────────────────
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Position i indexes fileList directly, so adapter positions must follow fileList order;
        // only row i is redrawn.
        val fragment = target as BigFileClearActivity
        val bean = fragment.fileList[i]
        bean.selected = !bean.selected
        fragment.adapter.notifyItemChanged(i)
    }

    // ── EventListener.Factory ────────────────────────────────────────────
    override fun create(call: Call): EventListener {
        // No new listener is made per call: every Call shares this one instance.
        return target as EventListener
    }

    // ── 列表项点击 ───────────────────────────────────────────────────────
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (actionType) {
            2 -> {
                val activity = target as KeyEmptyFolderScanActivity
                // Selection is a toggle: a path already in selectedPaths is removed, otherwise it
                // is added.
                if (activity.getAdapter().selectedPaths.contains(adapter.data[i])) {
                    activity.getAdapter().selectedPaths.remove(adapter.data[i])
                } else {
                    activity.getAdapter().selectedPaths.add(adapter.data[i] as String)
                }
                adapter.notifyItemChanged(i)
                // The delete button follows the selection size: with no paths it is made
                // unclickable and grey, and with at least one it becomes clickable in the delete
                // colour.
                if (activity.getAdapter().selectedPaths.isEmpty()) {
                    val b = activity.binding as ActivityKeyEmptyFolderScanBinding
                    b.btnDelete.setClickable(false)
                    b.btnDelete.shapeBuilder?.b = Color.parseColor("#CCCCCC")
                    // Setting the colour field alone does not repaint; c applies the builder to
                    // the button.
                    b.btnDelete.shapeBuilder?.c(b.btnDelete)
                } else {
                    val b = activity.binding as ActivityKeyEmptyFolderScanBinding
                    b.btnDelete.setClickable(true)
                    b.btnDelete.shapeBuilder?.b = ContextCompat.getColor(activity, R.color.delete_button_color)
                    b.btnDelete.shapeBuilder?.c(b.btnDelete)
                }
                return
            }
            3 -> {
                val activity = target as RepeatFileClearActivity
                val fileInfo = activity.mFileInformationList[i]
                try {
                    var mimeType = "*/*"
                    val fileName = fileInfo.name
                    when {
                        fileName.endsWith("png", false) ||
                        fileName.endsWith("jpg", false) ||
                        fileName.endsWith("gif", false) -> mimeType = "image/*"
                        fileName.endsWith("mp4", false) -> mimeType = "video/*"
                    }
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // The authority is the package name plus ".fileProvider", which has to
                        // match a provider declared for the app; a path it cannot serve throws and
                        // lands in the catch.
                        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", File(fileInfo.path))
                        setDataAndType(uri, mimeType)
                        setFlags(268435457)
                    }
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    ToastHelper.show("打开文件失败!")
                }
                return
            }
            else -> {
                val fragment = target as SlimmingDownFragment
                // Titles are matched as exact strings, and an unmatched title does nothing. Only
                // the similar-pictures screen is started for a result, with request code 10001.
                when (fragment.mSlimmingDownList[i].title) {
                    "QQ" -> fragment.startActivity(Intent(fragment.requireActivity(), QQClearDepthActivity::class.java))
                    "微信" -> fragment.startActivity(Intent(fragment.requireActivity(), WXClearDepthActivity::class.java))
                    "文档" -> fragment.startActivity(Intent(fragment.requireActivity(), DocumentActivity::class.java))
                    "相册" -> fragment.startActivity(Intent(fragment.requireActivity(), PhotoAlbumActivity::class.java))
                    "视频" -> fragment.startActivity(Intent(fragment.requireActivity(), VideoActivity::class.java))
                    "音频" -> fragment.startActivity(Intent(fragment.requireActivity(), MusicActivity::class.java))
                    "安装包" -> fragment.startActivity(Intent(fragment.requireActivity(), ApkCleanerActivity::class.java))
                    "相似图片" -> fragment.startActivityForResult(Intent(fragment.requireActivity(), PictureSimilarActivity::class.java), 10001)
                }
                return
            }
        }
    }
}
