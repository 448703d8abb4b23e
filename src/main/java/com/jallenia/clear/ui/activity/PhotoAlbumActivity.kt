/*
 * Shows scanned images in a four-column grid and deletes the picked ones from storage. initView
 * refills the shared fileList from loadImages, clears every selected flag and binds the adapter.
 * Selection changes come back through onItemSelected, and deleteSelected removes each picked file
 * from disk, from the list and, through onDeleted, from the scan's image list. Subclasses change
 * the source, the title and the delete follow-up by overriding loadImages, pageTitle and
 * onDeleted. loadImages runs before the title is read, so it may set pageTitle.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AllImageFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityPhotoAlbumBinding
import com.ralterix.android.tools.netlib.ListClickListener
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The photo album: every image the scan found, in a grid; picked ones are deleted for real. */
open class PhotoAlbumActivity : BaseAdActivity<BaseViewModel<*>, ActivityPhotoAlbumBinding>(),
    AllImageFileAdapter.AllImageFileClickListener {

    /**
     * Kept in the companion, so one list is shared by every instance of this screen and its
     * subclasses; each initView clears and refills it.
     */
    companion object {
        /** The images the album shows. */
        val fileList = CopyOnWriteArrayList<FileBean>()
    }

    private lateinit var adapter: AllImageFileAdapter

    override fun getLayoutId(): Int = R.layout.activity_photo_album

    protected open var pageTitle = "相册"

    protected open fun loadImages(): List<FileBean> = ObservableManager.instance.getFileList("IMAGE_KEY")

    /** A deleted image: [index] was its place in the shown list. */
    protected open fun onDeleted(index: Int, file: FileBean) {
        ObservableManager.instance.getFileList("IMAGE_KEY").remove(file)
    }

    override fun initView() {
        fileList.clear()
        fileList.addAll(loadImages())
        mBinding.tvTitle.text = pageTitle
        mBinding.ivBack.setOnClickListener(ListClickListener(3, this))
        // Selected flags already set on these beans are reset, so the count starts at 0 selected.
        fileList.forEach { it.selected = false }
        adapter = AllImageFileAdapter(fileList).also { it.listener = this }
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mBinding.recyclerView.adapter = adapter
        mBinding.btnDelete.setOnClickListener { deleteSelected() }
        refresh()
    }

    override fun onItemSelected(item: FileBean) {
        adapter.notifyItemChanged(fileList.indexOf(item))
        refresh()
    }

    private fun deleteSelected() {
        if (fileList.none { it.selected }) {
            showToast("请选择需要删除的图片")
            return
        }
        for (file in fileList.filter { it.selected }) {
            // The index is taken before this file's removal but after the earlier removals of this
            // pass. For example, picking positions 1 and 3 of four reports 1, then 2.
            val index = fileList.indexOf(file)
            FileDeleter.delete(this, File(file.path))
            fileList.remove(file)
            onDeleted(index, file)
        }
        adapter.notifyDataSetChanged()
        showToast("删除成功")
        refresh()
    }

    private fun refresh() {
        mBinding.tvCount.text = "已选${fileList.count { it.selected }}/${fileList.size}"
        mBinding.llEmpty.visibility = if (fileList.isEmpty()) View.VISIBLE else View.GONE
    }
}
