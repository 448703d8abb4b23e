/*
 * Handles clicks on a row's child views by view id. position indexes activity.imageItems directly,
 * so the adapter's rows must follow that list's order.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cssg.greenclean.R

/** ImageListActivity's row clicks: the mark picks or unpicks the image, the image opens it. */
class ImageListChildClickListener(private val activity: ImageListActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.imageItems[position]
        when (view.id) {
            R.id.iv_select -> {
                item.isSelected = !item.isSelected
                if (item.isSelected) activity.selectedItems.add(item) else activity.selectedItems.remove(item)
                // The mark is on only when every image is picked, such as 5 of 5; unpicking any
                // image turns it off.
                activity.mBinding.ivSelectAll.isSelected = activity.selectedItems.size == activity.imageItems.size
                adapter.notifyItemChanged(position)
            }
            // Any other child id does nothing.
            R.id.iv_image -> Utils.openImage(activity, item.path)
        }
    }
}
