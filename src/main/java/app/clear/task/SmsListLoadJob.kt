/*
 * Loads the SMS list in two steps. On the IO dispatcher it groups the activity's messages by
 * address into selectableGroups, then on the main dispatcher it refreshes the adapter and shows an
 * empty view if there is no data. Both helpers work on the activity's own collections (smsGroups,
 * pendingItems, selectableGroups, mAdapter) instead of returning results. Within each address,
 * messages are ordered newest first and items equal under ChildItem's equals are dropped.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.CommonSmsListActivity
import app.clear.bean.ChildItem
import app.clear.bean.ExpandableGroup
import app.beltafen.EmptyViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 短信列表的加载流程
 */
class SmsListLoadJob(private val activity: CommonSmsListActivity) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            SmsGroupBuilder(activity).build()
        }
        // withContext suspends until the IO block finishes, so the refresh always sees the groups
        // that build added.
        withContext(Dispatchers.Main) {
            SmsAdapterRefresher(activity).refresh()
        }
    }

    /** 短信按地址分组，组内排序并去重 */
    private class SmsGroupBuilder(private val activity: CommonSmsListActivity) {
        fun build() {
            val smsAllList = activity.smsGroups.flatMap { it.children }
            // With no messages, nothing is grouped, but load() still runs the refresh, which shows
            // the empty view if the adapter has no data.
            if (smsAllList == null || smsAllList.size <= 0) {
                return
            }
            for (item in smsAllList) {
                val address = item.address
                // The first message of an address creates its list in pendingItems, and later ones
                // with the same address are appended to it.
                if (activity.pendingItems.keys.contains(address)) {
                    // The last field is the message's position in the flattened list; indexOf
                    // returns the first equal element, so equal messages share an index.
                    activity.pendingItems[address]?.add(
                        ChildItem(
                            item.id,
                            item.date,
                            item.name,
                            item.address,
                            smsAllList.indexOf(item)
                        )
                    )
                } else {
                    activity.pendingItems[address] = arrayListOf(
                        ChildItem(
                            item.id,
                            item.date,
                            item.name,
                            item.address,
                            smsAllList.indexOf(item)
                        )
                    )
                }
            }
            for (i in activity.pendingItems) {
                val itemList = i.value
                // Sorted newest first by SmsItemComparator before duplicates are removed.
                val sortedList = itemList.sortedWith(SmsItemComparator())
                // A linked set keeps the sorted order and skips any item equal to one already
                // added.
                val items = linkedSetOf<ChildItem>()
                for (item in sortedList) {
                    items.add(item)
                }
                if (items.size > 0) {
                    // Each address with at least one item becomes one group built from the address
                    // and its items.
                    activity.selectableGroups.add(ExpandableGroup(i.key, items.toMutableList()))
                }
            }
        }

        /** 同地址短信按日期降序 */
        private class SmsItemComparator : Comparator<ChildItem> {
            override fun compare(old: ChildItem, new: ChildItem): Int {
                // new and old are swapped in compareValues, so later dates come first: dates 5 and
                // 9 sort as 9, 5.
                return compareValues(new.date, old.date)
            }
        }
    }

    /** 刷新适配器，无数据时显示空态 */
    private class SmsAdapterRefresher(private val activity: CommonSmsListActivity) {
        fun refresh() {
            activity.mAdapter.notifyDataSetChanged()
            // The empty view is shown only when the adapter's data is still empty after the
            // refresh.
            if (activity.mAdapter.data.size == 0) {
                EmptyViewHelper.showEmpty(activity, activity.mAdapter)
            }
        }
    }
}
