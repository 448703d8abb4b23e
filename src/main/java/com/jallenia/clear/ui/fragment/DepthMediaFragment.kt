package com.jallenia.clear.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DepthImageAdapter
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.view.weight.LoadingDialog
import model.FileItem
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A deep-clean page of scanned media ([key]) in six groups by folder: screenshots, camera,
 * downloads, caches, WeChat and QQ. Picked files are deleted for real by the page's clear job.
 */
abstract class DepthMediaFragment(private val key: String) : BaseFragment<BaseViewModel<*>, FragmentDepthImageBinding>() {
    val firstGroup = CopyOnWriteArrayList<FileItem>()
    val secondGroup = CopyOnWriteArrayList<FileItem>()
    val thirdGroup = CopyOnWriteArrayList<FileItem>()
    val fourthGroup = CopyOnWriteArrayList<FileItem>()
    val fifthGroup = CopyOnWriteArrayList<FileItem>()
    val sixthGroup = CopyOnWriteArrayList<FileItem>()
    private val groups get() = listOf(firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup, sixthGroup)

    /** The rows shown: the six groups in order. */
    val files = CopyOnWriteArrayList<FileItem>()
    val selectedList = CopyOnWriteArrayList<FileItem>()
    var totalSize = 0L
    var selectedSize = 0L
    var isAllSelected = false
    var allSelected: Boolean
        @JvmName("getAllSelectedFlag") get() = isAllSelected
        @JvmName("setAllSelectedFlag") set(value) {
            isAllSelected = value
        }
    var loadingDialog: LoadingDialog? = null
    var adapter: DepthImageAdapter? = null
    lateinit var handler: Handler

    protected abstract fun createAdapter(): DepthImageAdapter
    /** The page's select-all arm of the merged dispatchers. */
    protected abstract val selectAllArm: View.OnClickListener
    protected abstract fun messageHandler(): Handler.Callback
    /** Runs the page's clear job. */
    protected abstract fun clear()

    override fun getLayoutId(): Int = R.layout.fragment_depth_image

    override fun initView() {
        handler = Handler(Looper.getMainLooper(), messageHandler())
        loadingDialog = LoadingDialog(requireContext())
        for (bean in ObservableManager.instance.getFileList(key)) {
            val folder = File(bean.path).parentFile?.name.orEmpty()
            groups.getOrNull(FOLDERS.indexOfFirst { folder.contains(it, true) })?.add(FileItem(bean.path, bean.size))
        }
        groups.forEach { files.addAll(it) }
        totalSize = files.sumOf { it.size }
        adapter = createAdapter()
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.recyclerView.adapter = adapter
        mBinding.emptyView.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        mBinding.ivSelectAll.visibility = View.VISIBLE
        mBinding.ivSelectAll.setOnClickListener(selectAllArm)
        mBinding.llClear.setOnClickListener { clear() }
    }

    fun toggle(item: FileItem) {
        item.selected = !item.selected
        updateSelection(item, item.selected)
        adapter?.notifyDataSetChanged()
    }

    /** Brings the picked list and size in line with an item whose flag was just set. */
    fun updateSelection(item: FileItem, selected: Boolean) {
        if (selected == selectedList.contains(item)) return
        if (selected) selectedList.add(item) else selectedList.remove(item)
        selectedSize += if (selected) item.size else -item.size
        handler.sendEmptyMessage(1)
    }

    /** Deletes the group's files marked deleted, from storage, the scan's list and the page. */
    fun removeDeletedFiles(group: MutableList<FileItem>) {
        for (item in group.filter { it.isDeleted }) {
            FileDeleter.delete(requireContext(), File(item.path))
            ObservableManager.instance.getFileList(key).removeIf { it.path == item.path }
            group.remove(item)
            files.remove(item)
        }
    }

    companion object {
        private val FOLDERS = listOf("Screenshot", "Camera", "Download", "Cache", "WeiXin", "QQ")
    }
}
