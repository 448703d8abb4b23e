package com.jallenia.clear.ui.fragment

import android.view.View
import app.clean.handlers.DepthVideoHandler
import app.clean.handlers.clearVideoFile
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.DepthVideoAdapter
import kotlinx.coroutines.launch

/** The deep clean's video page. */
class DepthVideoFragment : DepthMediaFragment("MP4_KEY") {
    override fun createAdapter() = DepthVideoAdapter(files, ::toggle)

    override fun messageHandler() = DepthVideoHandler(this)

    override fun clear() {
        launch { clearVideoFile(this@DepthVideoFragment) }
    }

    /** The page's clear bar clears the picked videos. */
    fun handleClick(view: View) {
        if (view.id == R.id.ll_clear) clear()
    }
}
