package com.jallenia.clear.ui.fragment

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.ui.activity.DestroyFileActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One page of the file shredder: the files of one kind (cached by the scan under [keys]), picked
 * by tapping and shredded for real. [tabPosition] is the page's tab in DestroyFileActivity. The
 * page's select-all, time filter and shred buttons run its arms of the tool library's dispatchers.
 */
abstract class DestroyListFragment(private val tabPosition: Int, private vararg val keys: String) :
    BaseFragment<BaseViewModel<*>, FragmentDepthImageBinding>(), View.OnClickListener {

    var scannedFiles = CopyOnWriteArrayList<FileBean>()
    val displayFiles = CopyOnWriteArrayList<FileBean>()
    val adapter by lazy { createAdapter() }

    /** The picks: the shown files marked selected. Setting it marks exactly those. */
    var selectedFiles: List<FileBean>
        get() = displayFiles.filter { it.selected }
        set(files) = displayFiles.forEach { it.selected = it in files }
    var selectedList by this::selectedFiles

    /** The time filter of the popup: 0 all, 1 the last seven days, 2 the last day, 3 the last 30 days, 4 older. */
    var filterIndex = 0
    var popupWindow: PopupWindow? = null
    var depthAllView: TextView? = null
    val allFiles: List<FileBean> get() = scannedFiles
    val dayFiles get() = scannedFiles.filter { ageInDays(it) < 1 }
    val sevenDayFiles get() = scannedFiles.filter { ageInDays(it) < 7 }
    val monthFiles get() = scannedFiles.filter { ageInDays(it) < 30 }
    val monthUpFiles get() = scannedFiles.filter { ageInDays(it) >= 30 }

    private fun ageInDays(file: FileBean) = (System.currentTimeMillis() - file.lastModified) / 86_400_000L

    protected abstract fun createAdapter(): BaseQuickAdapter<FileBean, *>

    /** The page's arms: select-all of the time filter's files, the time-filter popup, the shred confirmation. */
    abstract val selectAllArm: View.OnClickListener
    protected abstract val filterArm: View.OnClickListener
    abstract val shredArm: View.OnClickListener

    /** Grid pages show thumbnails; the others a list of names. */
    protected open val columns = 1

    override fun getLayoutId(): Int = R.layout.fragment_depth_image

    override fun initView() {
        mBinding.recyclerView.layoutManager =
            if (columns > 1) GridLayoutManager(context, columns) else LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        mBinding.root.findViewById<View>(R.id.tv_time_filter).apply { visibility = View.VISIBLE }.setOnClickListener(filterArm)
        refresh()
    }

    /** A tap flipped the item's flag: show it and the new count. */
    fun onItemSelected(item: FileBean) {
        adapter.notifyItemChanged(displayFiles.indexOf(item))
        (activity as? DestroyFileActivity)?.binding?.countText?.text = "${selectedFiles.size}\u4E2A"
    }

    /** Shows the selection: the rows' checks and the count. */
    fun updateSelection() {
        adapter.notifyDataSetChanged()
        (activity as? DestroyFileActivity)?.binding?.countText?.text = "${selectedFiles.size}\u4E2A"
    }

    /** A button of the time-filter popup: the page shows that time's files and the filter its name. */
    override fun onClick(v: View) {
        filterIndex = when (v.id) {
            R.id.popup_but_depth_seven -> 1
            R.id.popup_but_depth_day -> 2
            R.id.popup_but_depth_month -> 3
            R.id.popup_but_depth_month_up -> 4
            else -> 0
        }
        val files = when (filterIndex) {
            1 -> sevenDayFiles
            2 -> dayFiles
            3 -> monthFiles
            4 -> monthUpFiles
            else -> allFiles
        }
        displayFiles.clear()
        displayFiles.addAll(files)
        mBinding.root.findViewById<TextView>(R.id.tv_time_filter).text = (v as TextView).text
        popupWindow?.dismiss()
        refresh()
    }

    /** The confirmed shred: deletes the picked files from storage and the scan's lists; none stays picked, select-all off. */
    fun shred() {
        for (bean in selectedFiles) {
            FileDeleter.delete(requireContext(), File(bean.path))
            displayFiles.remove(bean)
            scannedFiles.remove(bean)
            keys.forEach { ObservableManager.instance.getFileList(it).remove(bean) }
        }
        mBinding.ivSelectAll.isSelected = false
        (activity as? DestroyFileActivity)?.showToast("粉碎成功")
        updateSelection()
        refresh()
    }

    /** Redraws the list, the empty view and the tab count; callable from any thread. */
    fun updateView() {
        mBinding?.root?.post { refresh() }
    }

    protected open fun refresh() {
        val binding = mBinding ?: return
        adapter.notifyDataSetChanged()
        binding.emptyView.visibility = if (displayFiles.isEmpty()) View.VISIBLE else View.GONE
        (activity as? DestroyFileActivity)?.updateTabCount(tabPosition, displayFiles.size)
    }
}
