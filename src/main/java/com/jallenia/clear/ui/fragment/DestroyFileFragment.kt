/*
 * Fills the shredder's document tab from five scan lists and hands its select-all, filter and
 * shred buttons to dispatcher arms, built anew on each read. loadData rebuilds displayFiles,
 * clears every pick, and appends the same files to scannedFiles, which the time filter reads
 * later.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ObservableManager
import app.clear.task.ButtonClickListener
import com.jallenia.clear.adapter.DepthFileAdapter
import com.ralterix.android.tools.calendar.ActivityClickListener
import com.ralterix.android.tools.calendar.PopupClickListener

/** The shredder's document page: the scan's documents, PDFs, slides, sheets and texts. */
class DestroyFileFragment : DestroyListFragment(3, *DOCUMENT_KEYS) {
    override val selectAllArm get() = ActivityClickListener(5, this)
    override val filterArm get() = PopupClickListener(this, 4)
    override val shredArm get() = ButtonClickListener(2, this)

    override fun createAdapter() = DepthFileAdapter(displayFiles, ::onItemSelected)

    override fun loadData() {
        displayFiles.clear()
        DOCUMENT_KEYS.forEach { displayFiles.addAll(ObservableManager.instance.getFileList(it)) }
        // Picks left over from an earlier pass are dropped, so a reload starts with nothing
        // selected.
        displayFiles.forEach { it.selected = false }
        scannedFiles.addAll(displayFiles)
        refresh()
    }

    /** Clears every pick on the page (the tab is being left). */
    fun resetSelection() {
        // Only the shown files are unpicked, and the select-all icon is switched off to match.
        displayFiles.forEach { it.selected = false }
        mBinding?.ivSelectAll?.isSelected = false
        updateView()
    }

    class ConfirmCallback(private val fragment: DestroyFileFragment) : () -> Unit {
        override fun invoke() = fragment.shred()
    }

    companion object {
        private val DOCUMENT_KEYS = arrayOf("DOC_KEY", "PDF_KEY", "PPT_KEY", "XLS_KEY", "TXT_KEY")
    }
}
