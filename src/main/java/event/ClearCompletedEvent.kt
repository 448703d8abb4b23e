package event

/** Posted when a QQ (1) or WeChat (2) clear screen finishes, with the size (bytes) found. */
class ClearCompletedEvent(val type: Int, val size: Long)
