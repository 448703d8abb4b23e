package com.jallenia.clear.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import app.clean.handlers.ClearFileCoroutine
import app.clean.handlers.DepthFileMessageHandler
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DepthFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentDepthFileBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.ralterix.android.tools.loan.LoanActionDispatcher
import com.ralterix.android.tools.loan.LoanClickDispatcher
import com.ralterix.android.tools.loan.LoanClickListener
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The deep clean's document page: the scan's documents, PDFs, slides, sheets, texts and archives
 * in six groups. totalSize is what is picked (the clear bar shows it), selectedSize what all the
 * files take; picked files are deleted for real.
 */
class DepthFileFragment : BaseFragment<BaseViewModel<*>, FragmentDepthFileBinding>() {
    val firstGroupFiles = CopyOnWriteArrayList<FileBean>()
    val secondGroupFiles = CopyOnWriteArrayList<FileBean>()
    val thirdGroupFiles = CopyOnWriteArrayList<FileBean>()
    val fourthGroupFiles = CopyOnWriteArrayList<FileBean>()
    val fifthGroupFiles = CopyOnWriteArrayList<FileBean>()
    val sixthGroupFiles = CopyOnWriteArrayList<FileBean>()
    private val groups get() = listOf(firstGroupFiles, secondGroupFiles, thirdGroupFiles, fourthGroupFiles, fifthGroupFiles, sixthGroupFiles)

    val files = CopyOnWriteArrayList<FileBean>()
    val selectedList = CopyOnWriteArrayList<FileBean>()
    val selectedFiles get() = selectedList
    var totalSize = 0L
    var selectedSize = 0L
    var allSelected = false
    var loadingDialog: LoadingDialog? = null
    var depthFileAdapter: DepthFileAdapter? = null
    @set:JvmName("setIsAllSelected") var isAllSelected by this::allSelected
    val adapter get() = depthFileAdapter

    /** The six document groups as the select-all walks them: a group's flag and its rows. */
    val fileGroups = groups.map { FileGroup(it) }

    class FileGroup(val children: List<FileBean>?) {
        var isSelected = false
    }
    private lateinit var handler: Handler

    override fun getLayoutId(): Int = R.layout.fragment_depth_file

    override fun initView() {
        handler = Handler(Looper.getMainLooper(), DepthFileMessageHandler(this))
        loadingDialog = LoadingDialog(requireContext())
        KEYS.forEachIndexed { index, key ->
            ObservableManager.instance.getFileList(key).forEach { groups[index].add(it.apply { selected = false }) }
        }
        groups.forEach { files.addAll(it) }
        selectedSize = files.sumOf { it.size }
        depthFileAdapter = DepthFileAdapter(files) { updateSelection(it, it.selected) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = depthFileAdapter
        mBinding.selectAllIcon.setOnClickListener(LoanActionDispatcher(this, 8))
        mBinding.clearLayout.setOnClickListener(LoanClickListener(this, 3))
    }

    /** The clear bar runs LoanClickDispatcher 8: a toast when nothing is picked, else the confirmation. */
    fun handleClick(view: View) = LoanClickDispatcher(this, 8).onClick(view)

    /** Picks or unpicks one row and updates the selection and the clear bar. */
    fun updateSelection(item: FileBean, picked: Boolean) {
        item.selected = picked
        selectedList.remove(item)
        if (picked) selectedList.add(item)
        totalSize = selectedList.sumOf { it.size }
        depthFileAdapter?.notifyDataSetChanged()
        handler.sendEmptyMessage(1)
    }

    /** Deletes the group's files marked deleted, from storage, the scan's lists and the page. */
    fun clearList(group: MutableList<FileBean>) {
        for (bean in group.filter { it.isDeleted }) {
            FileDeleter.delete(requireContext(), File(bean.path))
            KEYS.forEach { ObservableManager.instance.getFileList(it).remove(bean) }
            group.remove(bean)
            files.remove(bean)
        }
    }

    class DepthFileClearCallback(private val fragment: DepthFileFragment) : () -> Unit {
        override fun invoke() {
            fragment.launch { ClearFileCoroutine(fragment).clearFile(this) }
        }
    }

    companion object {
        private val KEYS = listOf("DOC_KEY", "PDF_KEY", "PPT_KEY", "XLS_KEY", "TXT_KEY", "ZIP_KEY")
    }
}
