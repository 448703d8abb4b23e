/*
 * Handles child clicks in a list of location-tagged images. A tap on the select icon toggles that
 * item's selection and keeps the selected count, both bottom button labels and the select-all icon
 * in step. A tap on any other child view opens the item's file. All state lives on the activity
 * passed in as b, whose dataList, mAdapter and selectedCount are read and written directly.
 */
package com.google.android.exoplayer2.extractor.flac

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.LocationImageListActivity
import files.FileUtils
import java.io.File
import listener.ItemActionHandler

/**
 * onItemChildClick casts b to LocationImageListActivity, so b must be that screen.
 */
class a_2(
    val a : Int,
    val b : Any
) : ItemActionHandler{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val imageActivity = b as LocationImageListActivity
        when(view.id){
            R.id.iv_select->{
                imageActivity.dataList.apply {
                    (get(position)as CommonLocationModel).select = !((get(position)as CommonLocationModel).select)
                    imageActivity.mAdapter.notifyItemChanged(position)

                    // Reads the flag after the toggle above, so a newly selected item raises
                    // selectedCount by one and a deselected item lowers it.
                    if ((get(position)as CommonLocationModel).select){
                        imageActivity.selectedCount++
                    }else{
                        imageActivity.selectedCount--
                    }

                    imageActivity.getDataBinding().bottomButton.text = "删除(${imageActivity.selectedCount})"
                    imageActivity.getDataBinding().bottomButton2.text = "擦除位置(${imageActivity.selectedCount})"

                    // Select-all is lit only when the count equals the list size: with 3 items it
                    // turns on at 3 and off again at 2.
                    if(imageActivity.selectedCount == size){
                        imageActivity.getDataBinding().ivSelectAll.isSelected = true
                    }else{
                        imageActivity.getDataBinding().ivSelectAll.isSelected = false
                    }
                }
            }
            else->{
                val dataList = imageActivity.dataList
                FileUtils.openFile(imageActivity, File((dataList[position] as CommonLocationModel).filePath))
            }
        }
    }
}
