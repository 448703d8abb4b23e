/*
 * Shows the shredder's image tab in a four-column grid and exposes the base lists as dataList and
 * showList. It keeps the first category tab's count equal to the number of shown files. Its
 * main-looper handler lets a background scan ask for a redraw with message 1. It ignores any other
 * message, and because the callback returns false no message is marked handled.
 */
package com.jallenia.clear.ui.fragment

import android.os.Handler
import android.os.Looper
import category.CategoryBean
import com.jallenia.clear.adapter.AllImageFileAdapter
import com.jallenia.clear.bean.FileBean
import com.ralterix.android.tools.calendar.FileSelectClickListener
import com.ralterix.android.tools.calendar.ToolClickListener
import com.ralterix.android.tools.webutil.ClickRouter
import java.util.concurrent.CopyOnWriteArrayList

/** The shredder's image page; the image scan fills dataList and the shown showList. */
class DestroyImageFragment(private val tabs: ArrayList<CategoryBean>) : DestroyListFragment(0, "IMAGE_KEY") {
    /**
     * Both getters return the base list objects themselves, so adding to dataList adds to
     * scannedFiles.
     */
    val dataList: CopyOnWriteArrayList<FileBean> get() = scannedFiles
    val showList: CopyOnWriteArrayList<FileBean> get() = displayFiles

    /** Message 1 (sent by the scan when it ends) redraws the page. */
    val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) updateView()
        false
    }

    override val columns = 4
    override val selectAllArm get() = FileSelectClickListener(this, 11)
    override val filterArm get() = ClickRouter(7, this)
    override val shredArm get() = ToolClickListener(this, 9)

    override fun createAdapter() = AllImageFileAdapter(displayFiles).also {
        it.listener = object : AllImageFileAdapter.AllImageFileClickListener {
            override fun onItemSelected(item: FileBean) = this@DestroyImageFragment.onItemSelected(item)
        }
    }

    fun updateSelectionUi() = updateSelection()

    override fun refresh() {
        // Only the first category's count changes; with an empty tabs list nothing is set, and the
        // redraw still runs.
        tabs.firstOrNull()?.count = displayFiles.size
        super.refresh()
    }

    class ShredCallback(private val fragment: DestroyImageFragment) : () -> Unit {
        override fun invoke() = fragment.shred()
    }
}
