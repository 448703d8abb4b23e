/*
 * Lists the cached inbox messages and deletes the picked ones through the SMS content provider.
 * Two parallel lists back the screen: smsList holds the message records with their pick flags,
 * built from the scan cache, and smsItems is what the adapter draws, filled by the load job
 * started at the end of initView. Rows are matched between the two lists by index, so both must
 * hold the same messages in the same order. The delete callback waits for loadJob before it reads
 * or shrinks either list, and it removes each deleted message from both lists at the same index.
 */
package com.jallenia.clear.ui.activity

import android.net.Uri
import android.util.Log
import android.widget.ImageView
import app.beltafen.ObservableManager
import app.clear.task.SmsLoadCoroutine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivitySmsListBinding
import com.ralterix.android.tools.loan.LoanActionDispatcher
import com.ralterix.android.tools.loan.LoanClickDispatcher
import com.ralterix.android.tools.netlib.PopupClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The inbox (SMS_KEY of the SMS scan) as a list whose messages can be picked and deleted from the
 * SMS provider.
 */
class SmsListActivity : BaseAdActivity<BaseViewModel<*>, ActivitySmsListBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** One inbox message: provider id, sender, body and date (ms, as text). */
    class SmsMessage(val id: String, val title: String, val content: String, val date: String) {
        var isSelected = false
    }

    /**
     * Message records with their pick flags, one per row; the delete callback walks this list.
     */
    val smsList = ArrayList<SmsMessage>()
    /**
     * The rows the adapter draws; they must stay index-aligned with smsList.
     */
    val smsItems = ArrayList<app.model.SmsItem>()
    /**
     * The number of picked messages; a finished delete resets it to zero.
     */
    var selectedCount = 0
    /**
     * Set in initView; SmsDeleteCallback joins it, so initView must have run before a delete
     * starts.
     */
    lateinit var loadJob: Job
    val smsAdapter = object : BaseQuickAdapter<app.model.SmsItem, BaseViewHolder>(R.layout.item_sms_list, smsItems) {
        override fun convert(holder: BaseViewHolder, item: app.model.SmsItem) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
            holder.setText(R.id.tv_time, item.time)
            // The check mark comes from smsList at the row's position, not from the drawn item.
            holder.getView<ImageView>(R.id.iv_select).isSelected = smsList[holder.bindingAdapterPosition].isSelected
        }
    }
    /**
     * Another name for the same adapter object.
     */
    val adapter get() = smsAdapter

    override fun getLayoutId(): Int = R.layout.activity_sms_list

    override fun initView() {
        // Each tap goes to a shared dispatcher object, built with this activity and a case number;
        // what it does lives in that class.
        mBinding.ivBack.setOnClickListener(PopupClickListener(this, 3))
        mBinding.selectAll.setOnClickListener(LoanClickDispatcher(this, 6))
        mBinding.tvClean.setOnClickListener(LoanActionDispatcher(this, 7))
        mBinding.recyclerView.adapter = smsAdapter
        ObservableManager.instance.smsCache["SMS_KEY"]?.forEach {
            // A missing sender or body becomes empty text, and a missing date becomes "0".
            smsList.add(SmsMessage(it.id, it.phone ?: "", it.content ?: "", it.date ?: "0"))
        }
        // The load runs on the IO dispatcher, and its job is kept so that deletion can wait for
        // it.
        loadJob = launch(Dispatchers.IO) { SmsLoadCoroutine(this@SmsListActivity).invoke(this) }
    }

    /** Deletes the picked messages from the inbox and from the list once the load has listed them all. */
    class SmsDeleteCallback(private val activity: SmsListActivity) : () -> Unit {
        override fun invoke() {
            // join returns at once when the load has already ended, so the delete then starts
            // without delay.
            activity.launch { activity.loadJob.join(); delete() }
        }

        private fun delete() {
            var failed = false
            // Walking from the end means removeAt never shifts an index not yet visited. For
            // example, with 0 and 3 picked out of five, 3 is removed first, and 0 is still at 0.
            for (index in activity.smsList.indices.reversed()) {
                val sms = activity.smsList[index]
                if (!sms.isSelected) continue
                try {
                    // delete returns how many rows it removed, so 0 means no inbox row had this
                    // id.
                    if (activity.contentResolver.delete(Uri.parse("content://sms/inbox"), "_id=?", arrayOf(sms.id)) == 0) {
                        // The message is unpicked and stays in the list, so the reset count below
                        // still matches.
                        sms.isSelected = false
                        failed = true
                        continue
                    }
                } catch (e: Exception) {
                    Log.d("TAG", "clearSmsData:删除异常 ")
                    sms.isSelected = false
                    failed = true
                    continue
                }
                // Removing the same index from both lists keeps them aligned.
                activity.smsList.removeAt(index)
                activity.smsItems.removeAt(index)
            }
            // After the loop nothing is picked, because deleted messages are gone and failed ones
            // were unpicked.
            activity.selectedCount = 0
            activity.mBinding.tvClean.text = "清理0条"
            activity.smsAdapter.notifyDataSetChanged()
            // A single toast covers the whole batch, and any one failure shows the failure text.
            activity.showToast(if (failed) "删除短信失败" else "删除短信成功")
        }
    }
}
