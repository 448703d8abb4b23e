package model

import java.io.File

/** One file row of the deep-clean lists: marked when picked, and when its delete is under way. */
class FileItem(val path: String, val size: Long = File(path).length()) {
    var selected = false
    var isSelected: Boolean
        get() = selected
        @JvmName("setSelectedFlag")
        set(value) {
            selected = value
        }
    var isDeleted = false
}
