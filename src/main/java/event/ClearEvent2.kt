package event

/**
 * Posted when a cleaning function finishes; the one value is its function index. Subscribers
 * read it as position, state or type.
 */
class ClearEvent2(val position: Int) {
    val state: Int get() = position
    val type: Int get() = position
}
