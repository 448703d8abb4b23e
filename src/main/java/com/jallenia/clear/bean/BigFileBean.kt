package com.jallenia.clear.bean

import util.DateFormatter

/** One file of the big-file list; its check mark is read as isChecked, selected and isSelected. */
class BigFileBean(val name: String, val path: String, val size: Long, val lastModified: Long, val suffix: String) {
    var isChecked: Boolean = false
    var selected: Boolean by this::isChecked
    var isSelected: Boolean
        get() = isChecked
        @JvmName("setSelectedFlag")
        set(value) {
            isChecked = value
        }

    /** The day the file last changed, as the row shows it. */
    val time: String get() = DateFormatter.format(lastModified, "yyyy-MM-dd")
}
