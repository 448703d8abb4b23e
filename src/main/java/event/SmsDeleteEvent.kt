package event

/** Posted when an SMS is deleted: its group position and its index in that group. */
class SmsDeleteEvent(val position: Int, val index: Int)
