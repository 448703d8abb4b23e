package entity

/** One empty folder of the empty-folder lists: its icon, path and check mark (selected, isSelected). */
class EmptyDirItem(val icon: Int, val path: String) {
    var selected: Boolean = false
    var isSelected: Boolean
        get() = selected
        @JvmName("setSelectedFlag")
        set(value) {
            selected = value
        }
}
