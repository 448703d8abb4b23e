package model

import com.cssg.greenclean.R
import java.io.File

/** One big file of the slimming lists: its size as text and in bytes, and its check mark. */
class FileGroupItem(val path: String, val name: String, val size: String, val fileSize: Long) {
    var isChecked: Boolean = false
    var selected: Boolean by this::isChecked
    var isSelected: Boolean
        get() = isChecked
        @JvmName("setSelectedFlag")
        set(value) {
            isChecked = value
        }
    val icon: Int get() = R.mipmap.ic_slimming_document

    /** The folder that holds the file. */
    val from: String get() = File(path).parentFile?.name ?: ""
}
