package com.jallenia.clear.ui.fragment

import app.clean.handlers.DepthImageHandler
import app.clean.handlers.clearFile
import com.jallenia.clear.adapter.DepthImageAdapter
import com.ralterix.android.tools.widget.generation.ClickDispatchListener
import kotlinx.coroutines.launch
import model.FileItem

/** The deep clean's image page. */
class DepthImageFragment : DepthMediaFragment("IMAGE_KEY") {
    /** The six groups, each with its own picked flag, as the select-all tap walks them. */
    val groupList by lazy {
        listOf(firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup, sixthGroup).map { ImageGroup(it) }
    }

    class ImageGroup(val children: List<FileItem>?) {
        var selected = false
    }

    val imageAdapter get() = adapter

    override fun createAdapter() = DepthImageAdapter(files, ::toggle)
    override val selectAllArm get() = ClickDispatchListener(5, this)

    override fun messageHandler() = DepthImageHandler(this)

    /** Picks or unpicks one image whose flag the select-all tap has just set. */
    fun onItemSelectChanged(item: FileItem, selected: Boolean) = updateSelection(item, selected)

    override fun clear() {
        launch { clearFile(this@DepthImageFragment) }
    }
}
