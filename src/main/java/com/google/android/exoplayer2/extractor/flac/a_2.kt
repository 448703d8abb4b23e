package com.google.android.exoplayer2.extractor.flac

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import model.MainSafeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.NetWorkLibActivity
import com.jallenia.clear.ui.fragment.OneClickCleanupKingToolFragment
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.ralterix.android.tools.widget.wallpaper.BaseWallpaperFragment
import app.dialog.NeverDeniedTipsDialogRunnable
import app.dialog.PermissionTipsRunnable
import files.FileUtils
import collections.ListUtils
import permission.PermissionUtils
import java.io.File
import kotlin.jvm.internal.Ref
import listener.ItemActionHandler
import listener.ItemClickHandler

/**
 * onItemClick picks its branch by a. Each method casts b to the type it needs, so b must match the
 * callback in use.
 */
class a_2(
    val a : Int,
    val b : Any
) : ItemClickHandler, ItemActionHandler, BinarySearchSeeker.SeekTimestampConverter{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val imageActivity = b as LocationImageListActivity
        when(view.id){
            R.id.iv_select->{
                imageActivity.dataList.apply {
                    (get(position)as CommonLocationModel).select = !((get(position)as CommonLocationModel).select)
                    imageActivity.mAdapter.notifyItemChanged(position)

                    if ((get(position)as CommonLocationModel).select){
                        imageActivity.selectedCount++
                    }else{
                        imageActivity.selectedCount--
                    }

                    imageActivity.getDataBinding().bottomButton.text = "删除(${imageActivity.selectedCount})"
                    imageActivity.getDataBinding().bottomButton2.text = "擦除位置(${imageActivity.selectedCount})"

                    // The select-all icon is lit only when every item is selected, e.g. 5 of 5.
                    if(imageActivity.selectedCount == size){
                        imageActivity.getDataBinding().ivSelectAll.isSelected = true
                    }else{
                        imageActivity.getDataBinding().ivSelectAll.isSelected = false
                    }
                }
            }
            else->{
                val dataList = imageActivity.dataList
                // Any other child view opens the item's file from its stored path.
                FileUtils.openFile(imageActivity, File((dataList[position] as CommonLocationModel).filePath))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 1：壁纸列表点击；其余：工具列表点击
        when(a){
            1->{
                BaseWallpaperFragment.handleItemClick(b as BaseWallpaperFragment, adapter, view, position)
            }
            else->{
                val safeFragment = b as OneClickCleanupKingToolFragment
                val data = safeFragment.toolAdapter?.data?.let { ListUtils.getOrNull(position, it) } as MainSafeModel
                val title = data.title
                // Network diagnosis needs fine location. Every other tool needs
                // MANAGE_EXTERNAL_STORAGE.
                if (title == "网络诊断") {
                    if (PermissionUtils.hasPermission(App.globalContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        NetWorkLibActivity.start(safeFragment.requireContext())
                    } else {
                        safeFragment.requireContext().let {context->
                            val callback = OneClickCleanupKingToolFragment.LocationPermissionCallback(safeFragment)
                            // The holder starts empty and is handed to the dialog runnable.
                            val dialogRef = Ref.ObjectRef<Any?>()
                            val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                            // The fragment's context must be an AppCompatActivity, or this cast
                            // throws.
                            val activity: Activity = context as AppCompatActivity
                            // No tips dialog is posted to an activity that is already finishing.
                            if (!activity.isFinishing) {
                                activity.runOnUiThread(NeverDeniedTipsDialogRunnable(context, tipsView, dialogRef, callback))
                            }
                        }
                    }
                } else {

                        if (PermissionUtils.hasPermission(App.globalContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        safeFragment.handleToolClick(title)
                    } else {
                        safeFragment.requireContext().let {context->
                            val callback = OneClickCleanupKingToolFragment.StoragePermissionCallback(safeFragment, data)
                            val dialogRef = Ref.ObjectRef<Any?>()
                            val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                            val activity: Activity = context as AppCompatActivity
                            if (!activity.isFinishing) {
                                activity.runOnUiThread(PermissionTipsRunnable(context, tipsView, dialogRef, callback))
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Seeks use sample numbers, not time. With a 44100 Hz stream, 1 000 000 µs maps to sample
     * 44100.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val flacStreamMetadata = b as FlacStreamMetadata
        return flacStreamMetadata.getSampleNumber(timeUs);
    }

}
