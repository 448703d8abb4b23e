package app.model

/** A group of same-named files of the duplicate-file scan, with its selected size as text. */
class FileGroup(val name: String, val sizeText: String, var items: List<FileGroupItem>)

/** One file of a duplicate group; equal name, path and size make the same file. */
data class FileGroupItem(val name: String, val path: String, val sizeText: String, val size: Long) {
    var selected: Boolean = false
    val bytes: Long get() = size
}
