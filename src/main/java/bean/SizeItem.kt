package bean

/** An album image and the time it was added; the time filters read that time as size. */
class SizeItem(val path: String, val time: Long) {
    val size: Long get() = time
}
