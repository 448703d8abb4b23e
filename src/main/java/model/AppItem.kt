package model

/**
 * A scanned app entry, known by its file path or by its size. The class is imported under
 * several packages; those names point here.
 */
class AppItem(val path: String, val appSize: Long = 0L) {
    constructor(appSize: Long) : this("", appSize)

    var icon: Any? = null
}
