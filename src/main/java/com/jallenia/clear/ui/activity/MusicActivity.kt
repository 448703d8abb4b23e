package com.jallenia.clear.ui.activity

import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.MusicAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMusicBinding
import com.ralterix.android.tools.loan.LoanActionDispatcher
import com.ralterix.android.tools.loan.LoanClickDispatcher
import com.ralterix.android.tools.netlib.PopupClickListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The scanned audio files: a row opens its file, its check mark selects it, select-all and the
 * delete button (after a confirmation) work on the whole list.
 */
class MusicActivity : BaseAdActivity<BaseViewModel<*>, ActivityMusicBinding>(), MusicAdapter.MusicListener {
    val fileList = CopyOnWriteArrayList(ObservableManager.getInstance().getFileList("MP3_KEY"))
    var selectedList = CopyOnWriteArrayList<FileBean>()
    val adapter = MusicAdapter(fileList)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_music

    override fun initView() {
        adapter.listener = this
        binding.recyclerView.adapter = adapter
        binding.ivBack.setOnClickListener(PopupClickListener(this, 1))
        binding.ivSelectAll.setOnClickListener(LoanClickDispatcher(this, 4))
        binding.tvDelete.setOnClickListener(LoanActionDispatcher(this, 4))
        updateSelectedInfo()
    }

    /** Shows the selected count; the select-all mark is lit when every file is selected. */
    fun updateSelectedInfo() {
        binding.tvSelected.text = "已选：${selectedList.size}/${fileList.size}"
        binding.ivSelectAll.isSelected = fileList.isNotEmpty() && selectedList.size == fileList.size
    }

    override fun onSelectChanged(bean: FileBean?) {
        bean ?: return
        bean.isChecked = !bean.isChecked
        if (bean.isChecked) selectedList.add(bean) else selectedList.remove(bean)
        adapter.notifyDataSetChanged()
        updateSelectedInfo()
    }

    override fun onItemClick(bean: FileBean?) {
        bean ?: return
        FileDeleter.openFile(this, bean.path)
    }

    /** Confirmed delete: removes the selected files from storage and from the list. */
    class MusicDeleteCallback(private val activity: MusicActivity) : () -> Unit {
        override fun invoke() {
            for (bean in activity.selectedList) {
                FileDeleter.delete(activity, bean.path)
                activity.fileList.remove(bean)
                ObservableManager.getInstance().getFileList("MP3_KEY").remove(bean)
            }
            activity.selectedList = CopyOnWriteArrayList()
            activity.adapter.notifyDataSetChanged()
            activity.updateSelectedInfo()
            activity.showToast("删除成功")
        }
    }
}
