package event

/** Posted with the total size (bytes) cleared for a kind of cleaning: 1 QQ, 2 WeChat. */
class ClearEvent(val type: Int, val size: Long = 0L)
