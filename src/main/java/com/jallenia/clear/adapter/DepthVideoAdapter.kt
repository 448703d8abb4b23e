package com.jallenia.clear.adapter

import model.FileItem

/** The deep clean's video grid: thumbnails as for images. */
class DepthVideoAdapter(list: MutableList<FileItem>, onToggle: (FileItem) -> Unit) : DepthImageAdapter(list, onToggle)
