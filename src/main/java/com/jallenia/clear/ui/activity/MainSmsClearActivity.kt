/*
 * Groups cached SMS messages by sender address, lets the user tick groups, then deletes every
 * message in the ticked groups from the SMS inbox provider and opens SmsResultActivity. initView
 * loads the groups in a coroutine, skipping ids already saved under "sms_delete_list", and shows
 * the total. Deleted messages are added to deletedSmsBuffer, which starts as a copy of the stored
 * list and is written back whole as JSON, so the stored list only grows. An SmsDeleteEvent removes
 * a single message from one group, records it the same way and updates both counts.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.content.Intent
import android.net.Uri
import android.util.Log
import bean.SmsGroup
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SmsDataAdapter
import com.jallenia.clear.databinding.ActivityMainSmsClearBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import events.SmsDeleteEvent
import kotlinx.coroutines.launch
import app.beltafen.ObservableManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sms.SmsItem
import util.SettingsStore
import util.reallyClick
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 短信清理扫描页
 */
class MainSmsClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainSmsClearBinding>() {
    companion object {
        const val DEFAULT_CODE = 0 //默认
    }

    /**
     * Guards the single feed ad load per activity instance.
     */
    private var adShown = false // 广告是否展示

    override fun getLayoutId(): Int {
        return R.layout.activity_main_sms_clear
    }

    //不同类型的列表
    private val inboxSms = java.util.ArrayList<SmsGroup>()
    private val spamSms = java.util.ArrayList<SmsGroup>()
    private val bankSms = java.util.ArrayList<SmsGroup>()
    private val promoSms = java.util.ArrayList<SmsGroup>()
    private val verifySms = java.util.ArrayList<SmsGroup>()
    private val otherSms = java.util.ArrayList<SmsGroup>()
    private val unknownSms = java.util.ArrayList<SmsGroup>()
    /**
     * Backs smsAdapter directly; click positions and SmsDeleteEvent positions are indices into
     * this list.
     */
    private val smsGroups: ArrayList<SmsGroup> = java.util.ArrayList<SmsGroup>()
    private val smsAdapter = SmsDataAdapter(R.layout.item_sms_clear_layout, smsGroups)
    /**
     * Set to the total message count after loading and lowered by one per SmsDeleteEvent; the
     * clean button leaves it alone because it closes the page.
     */
    private var cleanCount: Int = 0

    override fun initView() {

        viewBinding.tvTitle.text = "短信清理"
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.butStartClearRipple.reallyClick(500L) {
            var isClick = false
            var deletedCount = 0
            // Only groups with checked set are emptied; unchecked groups keep all their messages.
            if (smsGroups.isNotEmpty()) {
                for (smsGroup in smsGroups) {
                    if (smsGroup.checked) {
                        // Removing through the iterator lets the loop empty the group's items
                        // while walking them, which removing from the list inside a for loop would
                        // not allow.
                        val iterator = smsGroup.items.iterator()
                        while (iterator.hasNext()) {
                            isClick = true
                            val selectedItem = iterator.next()
                            val idToDelete = arrayOf("")
                            // Only the id is recorded and the other fields are blank; the load
                            // filter compares ids only.
                            deletedSmsBuffer.value.add(
                                SmsItem(
                                    selectedItem.id,
                                    "",
                                    "",
                                    "",
                                )
                            )
                            idToDelete[0] = selectedItem.id
                            Log.d("TAG", "clearSmsData: ")
                            try {
                                // When the provider delete throws, the error is logged, yet the
                                // message is still removed from the list, counted and kept in the
                                // buffer.
                                contentResolver.delete(
                                    Uri.parse("content://sms/inbox"),
                                    "_id=?",
                                    idToDelete
                                )
                            } catch (e: Exception) {
                                Log.d("TAG", "clearSmsData:删除异常 ")
                            }
                            iterator.remove()
                            deletedCount++
                            smsAdapter.notifyDataSetChanged()
                        }
                        Log.e("dev", "clearList=${deletedSmsBuffer.value.size}")
                        val json1 = Gson().toJson(deletedSmsBuffer.value)

                        // The whole buffer is written after each checked group and replaces the
                        // stored value. The buffer starts from the stored list for each activity instance.
                        SettingsStore.put("sms_delete_list", json1)
                    }
                }
                // isClick becomes true only when a checked group had at least one message, so
                // ticking only empty groups still shows this toast.
                if (!isClick) {
                    showToast("请勾选至少一个文件")
                } else {
                    val intent = Intent(this, SmsResultActivity::class.java)
                    // deletedCount is the number of items removed in this click.
                    intent.putExtra("clean_count", deletedCount)
                    intent.putExtra("title", "短信清理")
                    startActivity(intent)
                    finish()
                }

            } else {
                showToast("无数据清理")
                return@reallyClick
            }
        }

        viewBinding.recyclerView.adapter = smsAdapter
        smsAdapter.addChildClickViewIds(
            R.id.item_iv_sms,
            R.id.ll_content,
            R.id.but_select
        )
        //条目点击事件
        smsAdapter.setOnItemChildClickListener { _, view, position ->
            Log.d("TAG", "clearSmsData: ${smsGroups.size}")
            when (view.id) {
                //item选中
                R.id.but_select -> {
                    // Unchecking a group, or checking one with a single message or none, collapses
                    // it; only checked groups of two or more can expand.
                    val isNewchecked = !smsGroups[position].checked
                    smsGroups[position].checked = isNewchecked
                    // 如果取消选中或只有一条，则不显示子项
                    if (!isNewchecked || smsGroups[position].items.size <= 1) {
                        smsGroups[position].isExpanded = false
                    }
                    smsAdapter.notifyDataSetChanged()
                }
                //展开列表
                R.id.ll_content -> {
                    // Example: a checked group of 3 messages toggles isExpanded on each tap, while
                    // an unchecked group or a single-message group ignores the tap.
                    if (smsGroups[position].checked && smsGroups[position].items.size > 1) {
                        smsGroups[position].isExpanded= !smsGroups[position].isExpanded

                        smsAdapter.notifyDataSetChanged()
                    }
                }

                // Toggles like ll_content, under the same checked and size check.
                R.id.item_iv_sms -> {
                    if (smsGroups[position].checked && smsGroups[position].items.size > 1) {
                        smsGroups[position].isExpanded= !smsGroups[position].isExpanded
                        smsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        launch {
            // 过滤掉已删除的短信后按号码分组
            val deletedIds = savedDeleteList.value.map { it.id }
            // groupBy keeps the order in which each address first appears, so groups are listed in
            // that order.
            deletedSmsHistory.filter { it.id !in deletedIds }
                .groupBy { it.address }
                .forEach { (_, items) -> smsGroups.add(SmsGroup(items.toMutableList())) }
            // Sum of all group sizes; for example groups of 3 and 2 give 5, shown in both count
            // views.
            cleanCount = smsGroups.sumOf { it.items.size }
            viewBinding.tvTotalCount.text = cleanCount.toString()
            updateCleanCount(cleanCount)
            smsAdapter.notifyDataSetChanged()
        }
    }

    override fun useDefaultImmersionBar(): Boolean {
        return true
    }

    // 更新待清理条数
    private fun updateCleanCount(count: Int) {
        viewBinding.tvCleanCount.text = "清理" + "${count}" + "条"
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            AdLoaders.loadFeedAd(this, viewBinding.flAd)
        }
    }


    /**
     * Taken from ObservableManager's smsCache under "SMS_KEY", or an empty list when the cache is
     * null or lacks that key; initView builds its groups from this list.
     */
    private val deletedSmsHistory: CopyOnWriteArrayList<SmsItem> =
        ObservableManager.instance.smsCache.let { cache ->
            if (cache != null && cache.containsKey("SMS_KEY")) {
                cache["SMS_KEY"]!!
            } else {
                CopyOnWriteArrayList()
            }
        }

    /**
     * On first use it copies savedDeleteList, so new deletions are appended to what is already
     * stored and each write keeps the older entries.
     */
    private val deletedSmsBuffer: Lazy<ArrayList<SmsItem>> = lazy { ArrayList(savedDeleteList.value) }

    private fun getDeletedSmsBuffer(): ArrayList<SmsItem> {
        return deletedSmsBuffer.value
    }

    /**
     * Parsed once from "sms_delete_list"; an empty result when nothing is stored. Both the load
     * filter and the buffer copy read it.
     */
    private val savedDeleteList: Lazy<ArrayList<SmsItem>> = lazy {
        val deletedListJson = SettingsStore.get("sms_delete_list", "") as String
        val deletedList: ArrayList<SmsItem> = if (deletedListJson.isEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson<ArrayList<SmsItem>>(deletedListJson, object : TypeToken<ArrayList<SmsItem>>() {}.type)!!
        }
        return@lazy deletedList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: SmsDeleteEvent) {
        Log.e("dev", "position=" + event.position)
        Log.e("dev", "id=" + smsGroups[event.position].items[event.index].id)
        val item = smsGroups[event.position].items[event.index]
        getDeletedSmsBuffer().add(
            SmsItem(
                item.id,
                item.address,
                item.body,
                item.date
            )
        )
        // The whole buffer replaces the stored JSON on each event, so the store holds every
        // message recorded so far.
        val json1 = Gson().toJson(getDeletedSmsBuffer())
        SettingsStore.put("sms_delete_list", json1)
        smsGroups[event.position].items.removeAt(event.index)
        smsAdapter.notifyItemChanged(event.position)
        //计算总的item数量
        var totalNum = 0

        // Recounted from all groups rather than decremented, so tvTotalCount matches the lists
        // after the removal.
        if (smsGroups.isNotEmpty()) {
            for (group in smsGroups) {
                totalNum += group.items.size
            }
        }
        viewBinding.tvTotalCount.text = totalNum.toString()

        // cleanCount never drops below zero; for example 5 becomes 4 and the button then reads
        // 清理4条.
        if (cleanCount > 0) {
            cleanCount--
            updateCleanCount(cleanCount)
        }
    }
}
