package event

/** Posted when trash files were cleared. */
class TrashClearedEvent(val type: Int)
