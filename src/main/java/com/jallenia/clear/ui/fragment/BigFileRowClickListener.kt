package com.jallenia.clear.ui.fragment

import android.view.View
import app.beltafen.FileDeleter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tap on a big-file row of SlimmingDownFragment opens that file. */
class BigFileRowClickListener(private val fragment: SlimmingDownFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FileDeleter.openFile(fragment.requireContext(), fragment.mFileInformationList[position].path)
    }
}
