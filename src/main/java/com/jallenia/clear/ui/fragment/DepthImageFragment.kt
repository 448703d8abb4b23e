package com.jallenia.clear.ui.fragment

import app.clean.handlers.DepthImageHandler
import app.clean.handlers.clearFile
import com.jallenia.clear.adapter.DepthImageAdapter
import kotlinx.coroutines.launch

/** The deep clean's image page. */
class DepthImageFragment : DepthMediaFragment("IMAGE_KEY") {
    override fun createAdapter() = DepthImageAdapter(files, ::toggle)

    override fun messageHandler() = DepthImageHandler(this)

    override fun clear() {
        launch { clearFile(this@DepthImageFragment) }
    }
}
