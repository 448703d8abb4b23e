/*
 * Moves a tapped app from the activity's ignoredApps list to the top of optimizableApps, clearing
 * its selected flag, and notifies both adapters.
 */
package com.google.android.exoplayer2.source.hls

import android.view.View
import model.AppBatteryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import listener.ItemActionHandler
import listener.ItemClickHandler

class a_2(
    val a : Any
) : ItemClickHandler , ItemActionHandler {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val appList = a as BatteryOptimizeAppListActivity
        val resultItem = appList.ignoredApps[position] as AppBatteryItem
        resultItem.selected = false
        // The item is read before removeAt, so position still points at it, and each adapter is
        // notified right after its own list changes.
        appList.optimizableApps.add(0, resultItem)
        appList.mOpenAdapter.notifyItemInserted(0)
        appList.ignoredApps.removeAt(position)
        appList.mCloseAdapter.notifyItemRemoved(position)
    }
}
