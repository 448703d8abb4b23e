package model

/**
 * A scanned app entry, known by its file path. The class is imported under several packages;
 * those names point here.
 */
class AppItem(val path: String) {
    /** Image source of the entry's icon, when one is set. */
    var icon: Any? = null
}
