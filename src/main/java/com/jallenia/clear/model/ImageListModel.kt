package com.jallenia.clear.model

/** An image row of the album image list. */
class ImageListModel(val path: String, val imagePath: String, var selected: Boolean) {
    var isSelected: Boolean
        get() = selected
        @JvmName("setSelectedFlag")
        set(value) {
            selected = value
        }
}
