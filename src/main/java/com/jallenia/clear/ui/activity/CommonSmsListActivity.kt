/*
 * Lists grouped SMS messages that were saved as JSON in settings, lets the user toggle them, and
 * deletes the selected ones through the SMS inbox content provider. initView parses the stored
 * groups into smsGroups and copies them into selectableGroups. The adapter shows selectableGroups,
 * and every later count and deletion works on it. A click on a group's switch or select view flips
 * that group's messages and refreshes the count on the clean button. SmsDeleteTask removes
 * selected messages from the provider and from selectableGroups and posts an event for each
 * deleted message. It then refreshes the list, requests an interstitial ad and shows one toast for
 * the whole run.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import bean.ChildItem
import bean.ExpandableGroup
import bean.SmsGroup
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SimilarSmsAdapter
import com.jallenia.clear.databinding.ActivitySmsCommonListBinding
import com.ralterix.android.tools.webutil.ClickRouter
import common.SettingsStore
import event.SmsDeleteEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import util.AppGson

class CommonSmsListActivity : BaseAdActivity<BaseViewModel<*>, ActivitySmsCommonListBinding>() {
    lateinit var mAdapter: SimilarSmsAdapter
    private var smsType: String? = null
    private var selectedCount = 0
    val smsGroups = ArrayList<ExpandableGroup>()
    val pendingItems = LinkedHashMap<String, ArrayList<ChildItem>>()
    val selectableGroups: ArrayList<ExpandableGroup> = ArrayList()
    /**
     * This comes from the intent extra, or is -1 if the extra is absent, and is passed unchanged
     * in each SmsDeleteEvent.
     */
    private var position: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_sms_common_list

    override fun initView() {
        mViewBinding.titleBar.root.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val smsStringData = SettingsStore.get("smsList", "") as String
        val smsGroup = AppGson.get().fromJson(smsStringData, SmsGroup::class.java)
        smsGroups.addAll(smsGroup.groups)
        // This first count uses smsGroups because selectableGroups is still empty until the
        // launched block below adds to it.
        selectedCount = smsGroups.flatMap { it.children }.count { it.isSelected }

        smsType = intent.getStringExtra("smsType")
        mAdapter = SimilarSmsAdapter(selectableGroups, this)
        mViewBinding.rvSms.adapter = mAdapter
        mViewBinding.rvSms.layoutManager = LinearLayoutManager(this)
        mAdapter.addChildClickViewIds(R.id.iv_switch, R.id.ll_select)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.getItem(position).children.forEach { it.isSelected = !it.isSelected }
            mAdapter.notifyDataSetChanged()
            updateSelectedCount()
        }
        launch {
            selectableGroups.addAll(smsGroups)
            mAdapter.notifyDataSetChanged()
        }

        position = intent.getIntExtra("position", -1)

        smsType?.let {
            mViewBinding.titleBar.root.findViewById<TextView>(R.id.tv_title).text = it
        }

        mViewBinding.tvCancel.setOnClickListener { finish() }
        mViewBinding.ivSelectAll.setOnClickListener(ClickRouter(2, this))
        mViewBinding.llClean.setOnClickListener {
            if (selectedCount == 0) {
                showToast("暂无选中短信")
                return@setOnClickListener
            }
            // SmsDeleteTask is itself a function type, so this line constructs it and invokes it
            // at once.
            SmsDeleteTask(this)()
        }
    }

    fun updateSelectedCount() {
        selectedCount =
            selectableGroups.flatMap { it.children }.count { it.isSelected }
        mViewBinding.tvClean.text = "清理${selectedCount}条"
    }

    class SmsDeleteTask(
        private val activity: CommonSmsListActivity
    ): () -> Unit {
        /**
         * Iterators are used at both levels so that messages and emptied groups can be removed
         * mid-walk without a ConcurrentModificationException. A single failure makes the final
         * toast report failure, even when other deletions succeeded.
         */
        override fun invoke() {
            var failed = false
            val groupIterator = activity.selectableGroups.iterator()
            while (groupIterator.hasNext()) {
                val group = groupIterator.next()
                group.countText = "0条"
                val children = group.children
                val iterator = children.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.isSelected) {
                        Log.d("TAG", "clearSmsData: ")
                        // A failed or refused provider delete keeps the item in the list.
                        try {
                            // Zero deleted rows count as a failure, and continue skips
                            // iterator.remove, so the message stays listed and selected.
                            if (activity.contentResolver.delete(
                                Uri.parse("content://sms/inbox"),
                                "_id=?",
                                arrayOf(item.smsId)
                            ) == 0) {
                                failed = true
                                continue
                            }
                            // The index is taken before iterator.remove, so it is the message's
                            // position in its group at the moment of deletion.
                            EventBus.getDefault().post(SmsDeleteEvent(activity.position, children.indexOf(item)))// 通知
                        } catch (e: Exception) {
                            Log.d("TAG", "clearSmsData:删除异常 ")
                            failed = true
                            continue
                        }
                        iterator.remove()
                    }
                    // This is checked after each message, so a group is dropped as soon as its
                    // last message is removed.
                    if (children.size == 0) {
                        groupIterator.remove()
                    }
                }
            }
            // The list is refreshed and the count recomputed only after the whole walk, so the
            // clean button shows the messages that are still selected.
            activity.mAdapter.notifyDataSetChanged()
            activity.updateSelectedCount()
            AdLoaders.loadInterstitialAd(activity)
            activity.showToast(if (failed) "删除短信失败" else "删除短信成功")
        }
    }
}
