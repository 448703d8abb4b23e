/*
 * Turns taps on two list screens into actions on the activity passed as owner. For kind 3,
 * onItemClick looks up the tapped album by position and opens a detail screen chosen by that
 * album's name; for three of those names it first hands an image list over through SettingsStore
 * under "imageList". onFileItemToggled flips a file's selection on the slimming screen and keeps
 * the owner's running total and delete label in step. Both methods read and write the owner's
 * fields directly, so the owner's lists must line up with the adapter positions being tapped.
 */
package com.ralterix.android.tools.calendar

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import listener.ItemActionHandler
import listener.ItemClickHandler
import storage.SettingsStore
import util.FileSizeFormatter
import util.ObjectUtils

/**
 * kind 3 makes owner a MainImageClearActivity; onFileItemToggled needs a SlimmingDownActivity. Calling a method whose owner type doesn't match throws
 * ClassCastException.
 */
class ListItemClickHandler(
    private val kind: Int,
    private val owner: Any,
) : ItemClickHandler, ItemActionHandler {
    /**
     * Only kind 3 is handled, and any other kind ignores the tap. position indexes albumList
     * directly, so it must lie within that list, and a name that matches none of the four branches
     * does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val activity = owner as MainImageClearActivity
                activity.adShown = false
                when (activity.albumList[position].name) {
                    "相似图片" -> {
                        val intent =
                            Intent(
                                activity,
                                PictureSimilarActivity::class.java
                            )
                        // This branch passes its list and the position as intent extras, while the
                        // other three branches put their list in SettingsStore and send only type
                        // and position.
                        intent.putExtra("position", position)
                        intent.putExtra("list", activity.screenshotAlbum)
                        activity.startActivity(intent)
                    }

                    "截图" -> {
                        val intent = Intent(activity, ImageListActivity::class.java)
                        // The list is written to SettingsStore before startActivity, so the JSON
                        // is stored before the new screen is launched. Each of these branches
                        // overwrites the same "imageList" key with its own album.
                        SettingsStore.put(
                            "imageList",
                            ObjectUtils.toJson(activity.downloadAlbum),
                        )
                        intent.putExtra("type", "image")
                        intent.putExtra("position", position)
                        activity.startActivity(intent)
                    }

                    "连拍" -> {
                        val intent = Intent(activity, ImageListActivity::class.java)
                        SettingsStore.put(
                            "imageList",
                            ObjectUtils.toJson(activity.cacheAlbum),
                        )
                        intent.putExtra("type", "image")
                        intent.putExtra("position", position)
                        activity.startActivity(intent)
                    }

                    "相册" -> {
                        val intent = Intent(activity, ImageListActivity::class.java)
                        SettingsStore.put(
                            "imageList",
                            ObjectUtils.toJson(activity.cameraAlbum),
                        )
                        intent.putExtra("type", "image")
                        intent.putExtra("position", position)
                        activity.startActivity(intent)
                    }
                }
            }

        }
    }

    override fun onFileItemToggled(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = owner as SlimmingDownActivity
        val item = activity.fileInfoList[position]
        // The selection is flipped first and then only this position is notified, so just the
        // toggled row is redrawn.
        item.isSelected = !item.isSelected
        activity.fileInfoAdapter.notifyItemChanged(position)
        if (item.isSelected) {
            // The total grows or shrinks by the same item's fileSize. For example, selecting an
            // item of size 2048 from a total of 0 gives 2048, and deselecting it brings the total
            // back to 0. The label is rebuilt from the new total in both branches.
            activity.totalSize += activity.fileInfoList[position].fileSize
            activity.getBinding().tvDelete.text = "删除${FileSizeFormatter.format(3, activity.totalSize)}"
        } else {
            activity.totalSize -= activity.fileInfoList[position].fileSize
            activity.getBinding().tvDelete.text = "删除${FileSizeFormatter.format(3, activity.totalSize)}"
        }
    }
}
