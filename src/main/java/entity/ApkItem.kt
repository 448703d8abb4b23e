package entity

/**
 * One package file of the APK lists: read from a scanned package (name, path, package, version)
 * or from a scanned file (icon, name, path, size).
 */
class ApkItem(val name: String, val path: String, val packageName: String, val versionName: String) {
    var icon: String = ""
    var size: Long = 0
    var selected: Boolean = false
    var checked: Boolean by this::selected
    var isSelected: Boolean
        get() = selected
        @JvmName("setSelectedFlag")
        set(value) {
            selected = value
        }

    constructor(icon: String, name: String, path: String, size: Long) : this(name, path, "", "") {
        this.icon = icon
        this.size = size
    }
}
