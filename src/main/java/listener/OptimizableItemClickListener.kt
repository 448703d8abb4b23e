package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity

/**
 * A tap on an optimisable app moves it to the top of the exempt list, marked selected: the mirror
 * of the exempt list's tap.
 */
class OptimizableItemClickListener(private val activity: BatteryOptimizeAppListActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.optimizableApps[position]
        item.selected = true
        activity.ignoredApps.add(0, item)
        activity.mCloseAdapter.notifyItemInserted(0)
        activity.optimizableApps.removeAt(position)
        activity.mOpenAdapter.notifyItemRemoved(position)
    }
}
