/*
 * Copies five typed file lists out of ObservableManager when the activity is built, and keeps a
 * list of ticked beans for each type. fileType picks the pair that shownList and selectedList
 * return, and a tab change swaps the adapter's data. refreshSelection derives the counter and the
 * select-all mark from the beans' own selected flags, not from the selected lists. Deleting
 * removes files from storage, from the local copy and from ObservableManager's list.
 */
package com.jallenia.clear.ui.activity

import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import app.dialog.showAppUninstallDialog
import app.ui.util.ClickDispatcher
import com.cssg.greenclean.R
import com.google.android.material.tabs.TabLayout
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DocumentAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityDocumentBinding
import com.ralterix.android.tools.widget.generation.ClickDispatchListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The scanned documents, one tab per type (doc, pdf, ppt, txt, xls): a row opens its file, its check
 * mark selects it, and the delete button removes the selected files of the shown type.
 */
class DocumentActivity : BaseAdActivity<BaseViewModel<*>, ActivityDocumentBinding>(), DocumentAdapter.DocumentListener {
    /**
     * Holds one of the tab tags; any other value falls back to doc in both pickers.
     */
    var fileType = "doc"
    /**
     * Each list is a copy made by the CopyOnWriteArrayList constructor, so removing from it leaves
     * ObservableManager's list untouched.
     */
    val docList = CopyOnWriteArrayList(ObservableManager.getInstance().getFileList("DOC_KEY"))
    val pdfList = CopyOnWriteArrayList(ObservableManager.getInstance().getFileList("PDF_KEY"))
    val pptList = CopyOnWriteArrayList(ObservableManager.getInstance().getFileList("PPT_KEY"))
    val txtList = CopyOnWriteArrayList(ObservableManager.getInstance().getFileList("TXT_KEY"))
    val xlsList = CopyOnWriteArrayList(ObservableManager.getInstance().getFileList("XLS_KEY"))
    var selectedDocList = CopyOnWriteArrayList<FileBean>()
    var selectedPdfList = CopyOnWriteArrayList<FileBean>()
    var selectedPptList = CopyOnWriteArrayList<FileBean>()
    var selectedTxtList = CopyOnWriteArrayList<FileBean>()
    var selectedXlsList = CopyOnWriteArrayList<FileBean>()
    /**
     * Starts on docList to match the initial fileType; later tabs hand the adapter a different
     * list through setNewInstance.
     */
    val adapter = DocumentAdapter(docList)

    override fun getLayoutId(): Int = R.layout.activity_document

    override fun initView() {
        adapter.listener = this
        binding.recyclerView.adapter = adapter
        binding.ivBack.setOnClickListener(ClickDispatcher(2, this))
        binding.ivSelectAll.setOnClickListener(ClickDispatchListener(1, this))
        for (type in listOf("doc", "pdf", "ppt", "txt", "xls")) {
            // onTabSelected reads the tag, not the upper-cased text, back as fileType.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(type.uppercase()).setTag(type))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                fileType = tab.tag as String
                adapter.setNewInstance(shownList())
                refreshSelection()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.tvDelete.setOnClickListener {
            showAppUninstallDialog(this) { deleteSelected() }
        }
        // Sets the counter for the first tab before any tab event fires.
        refreshSelection()
    }

    fun shownList(): CopyOnWriteArrayList<FileBean> = when (fileType) {
        "pdf" -> pdfList
        "ppt" -> pptList
        "txt" -> txtList
        "xls" -> xlsList
        else -> docList
    }

    private fun selectedList(): CopyOnWriteArrayList<FileBean> = when (fileType) {
        "pdf" -> selectedPdfList
        "ppt" -> selectedPptList
        "txt" -> selectedTxtList
        "xls" -> selectedXlsList
        else -> selectedDocList
    }

    /** Redraws the rows and shows the selected count of the shown type. */
    fun refreshSelection() {
        adapter.notifyDataSetChanged()
        val list = shownList()
        // For example, 3 of 10 pdf files ticked shows 已选：3/10.
        binding.tvSelected.text = "已选：${list.count { it.selected }}/${list.size}"
        // An empty list never shows the select-all mark as on.
        binding.ivSelectAll.isSelected = list.isNotEmpty() && list.all { it.selected }
    }

    private fun deleteSelected() {
        // filter builds a separate list, so removing from shownList inside the loop does not
        // disturb the iteration.
        for (bean in shownList().filter { it.selected }) {
            FileDeleter.delete(this, bean.path)
            shownList().remove(bean)
            // The key is built from the type, so pdf gives PDF_KEY, which matches the keys used to
            // fill the lists.
            ObservableManager.getInstance().getFileList("${fileType.uppercase()}_KEY").remove(bean)
        }
        // Only the shown type's picks are cleared; the other types keep theirs.
        selectedList().clear()
        refreshSelection()
        showToast("删除成功")
    }

    override fun onSelectChanged(bean: FileBean) {
        // The flag is flipped first, then the bean joins or leaves the shown type's selected list
        // to match it.
        bean.selected = !bean.selected
        if (bean.selected) selectedList().add(bean) else selectedList().remove(bean)
        refreshSelection()
    }

    override fun onItemClick(bean: FileBean) {
        FileDeleter.openFile(this, bean.path)
    }
}
