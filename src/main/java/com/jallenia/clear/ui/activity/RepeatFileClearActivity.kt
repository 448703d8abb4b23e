/*
 * Finds scanned files that share a name with another scanned file and lets the user delete them.
 * initView binds the adapter and click handlers. A coroutine then merges the file lists from
 * ObservableManager off the main thread and fills mFileInformationList, which the adapter shows
 * directly. Tapping a row's selector flips its isChecked. RepeatFileClearAction, run after
 * confirmation, deletes the checked entries and refreshes the list and the count.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import app.click.CallbackClickListener
import app.click.DispatchClickListener
import app.click.TargetClickListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FileInformationAdapter
import com.jallenia.clear.databinding.ActivityRepeatFileClearBinding
import com.ralterix.android.tools.redenvelope.MultiActionClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FileGroupItem
import util.FileSizeFormatter

/**
 * Lists the scanned files whose name is shared by files in other folders: a row opens its file,
 * its check mark selects it, the clear button deletes the selected ones after a confirmation.
 */
class RepeatFileClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityRepeatFileClearBinding>() {
    /**
     * The adapter holds this very list, so changes here show only after a notify call.
     */
    val mFileInformationList = ArrayList<FileGroupItem>()
    val adapter = FileInformationAdapter(mFileInformationList)

    override fun getLayoutId(): Int = R.layout.activity_repeat_file_clear

    override fun initView() {
        binding.rcvFile.adapter = adapter
        adapter.setOnItemClickListener(MultiActionClickListener(3, this))
        adapter.addChildClickViewIds(R.id.iv_selector)
        adapter.setOnItemChildClickListener { _, _, position ->
            mFileInformationList[position].isChecked = !mFileInformationList[position].isChecked
            adapter.notifyItemChanged(position)
        }
        binding.ivBack.setOnClickListener(TargetClickListener(3, this))
        binding.tvCancel.setOnClickListener(CallbackClickListener(this, 6))
        binding.btnClear.setOnClickListener(DispatchClickListener(6, this))
        launch {
            val found = withContext(Dispatchers.IO) {
                val keys = listOf("BIG_KEY", "MP4_KEY", "MP3_KEY", "APK_KEY", "ZIP_KEY", "DOC_KEY", "PDF_KEY", "PPT_KEY", "XLS_KEY", "TXT_KEY")
                // Files listed under several keys are counted once by path. Then every file whose
                // name two or more files share is kept. For example, a.mp3 in two folders plus a
                // lone b.txt give two rows, both a.mp3.
                keys.flatMap { ObservableManager.getInstance().getFileList(it) }.distinctBy { it.path }
                    .groupBy { it.name }.values.filter { it.size > 1 }.flatten()
                    .map { FileGroupItem(it.path, it.name, FileSizeFormatter.format(2, it.size), it.size) }
            }
            mFileInformationList.addAll(found)
            adapter.notifyDataSetChanged()
            binding.rlLoading.visibility = View.GONE
            binding.tvInspect.text = "发现${mFileInformationList.size}个重复文件"
        }
    }

    /** Confirmed clear: deletes the selected files and drops them from the list. */
    class RepeatFileClearAction(private val activity: RepeatFileClearActivity) : () -> Unit {
        override fun invoke() {
            // The checked items are copied into a separate list first, so deletion and removeAll
            // both work on that fixed set.
            val selected = activity.mFileInformationList.filter { it.isChecked }
            selected.forEach { FileDeleter.delete(activity, it.path) }
            activity.mFileInformationList.removeAll(selected)
            activity.adapter.notifyDataSetChanged()
            activity.binding.tvInspect.text = "发现${activity.mFileInformationList.size}个重复文件"
            activity.showToast("删除成功")
        }
    }
}
