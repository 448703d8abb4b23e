package com.jallenia.clear.ui.fragment

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.DispatchClickListener
import app.click.SwitchClickListener
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.DepthVoiceAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FileItem
import util.FileSizeFormatter

/** The deep clean's voice page: the scan's audio in the six folder groups. */
class DepthVoiceFragment : DepthMediaFragment("MP3_KEY") {
    /** The six groups, each with its own picked flag. */
    val fileGroups by lazy {
        listOf(firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup, sixthGroup).map { VoiceGroup(it) }
    }

    class VoiceGroup(val items: MutableList<FileItem>?) {
        var selected = false
    }

    /** The picked voice files, as the clear arm counts them. */
    val voiceList get() = selectedList

    override fun createAdapter() = DepthVoiceAdapter(files, ::toggle)
    override val selectAllArm get() = SwitchClickListener(10, this)

    /** Voice rows are a list, one file a line, not the thumbnail grid. */
    override fun initView() {
        super.initView()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /** Message 1 shows the clear bar with the picked size while anything is picked. */
    override fun messageHandler() = Handler.Callback {
        mBinding.llClear.visibility = if (selectedSize > 0) View.VISIBLE else View.GONE
        mBinding.tvSelectedSize.text = getString(R.string.dialog_clear_body_9, FileSizeFormatter.format(0, selectedSize))
        false
    }

    /** Picks or unpicks one voice file whose flag the select-all tap has just set. */
    fun updateItemSelection(item: FileItem, selected: Boolean) = updateSelection(item, selected)

    /** The clear bar runs DispatchClickListener 8: a toast when nothing is picked, else the confirmation. */
    override fun clear() = DispatchClickListener(8, this).onClick(mBinding.llClear)

    /** Deletes the picked voice files for real, then clears the selection. */
    class VoiceClearAction(private val fragment: DepthVoiceFragment) : () -> Unit {
        override fun invoke() {
            fragment.launch {
                fragment.selectedList.forEach { it.isDeleted = true; fragment.totalSize -= it.size }
                withContext(Dispatchers.IO) { fragment.fileGroups.forEach { fragment.removeDeletedFiles(it.items!!) } }
                fragment.selectedList.clear()
                fragment.selectedSize = 0
                fragment.adapter?.notifyDataSetChanged()
                fragment.handler.sendEmptyMessage(1)
            }
        }
    }
}
