package com.jallenia.clear.ui.fragment

import android.view.View
import app.clean.handlers.DepthVideoHandler
import app.clean.handlers.clearVideoFile
import app.click.IndexedClickListener
import app.click.TargetClickListener
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.DepthVideoAdapter
import kotlinx.coroutines.launch
import model.FileItem

/** The deep clean's video page. */
class DepthVideoFragment : DepthMediaFragment("MP4_KEY") {
    /** The six groups, each with its own picked flag, as the select-all tap walks them. */
    val groups by lazy {
        listOf(firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup, sixthGroup).map { VideoGroup(it) }
    }

    class VideoGroup(val items: MutableList<FileItem>?) {
        var isSelected = false
    }

    override fun createAdapter() = DepthVideoAdapter(files, ::toggle)
    override val selectAllArm get() = IndexedClickListener(5, this)

    override fun messageHandler() = DepthVideoHandler(this)

    override fun initView() {
        super.initView()
        mBinding.llClear.setOnClickListener(TargetClickListener(4, this))
    }

    override fun clear() {
        launch { clearVideoFile(this@DepthVideoFragment) }
    }

    /** The page's clear bar clears the picked videos. */
    fun handleClick(view: View) {
        if (view.id == R.id.ll_clear) clear()
    }
}
