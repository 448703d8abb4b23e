package event

/** Posted when a trash clear ends, whether it succeeded and the size (bytes) selected. */
class ClearResultEvent(val success: Boolean, val size: Long)
