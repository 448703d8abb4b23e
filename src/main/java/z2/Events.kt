package z2

typealias ClearEvent2 = event.ClearEvent2
typealias RefreshEvent = events.RefreshEvent

/** Subscribed to by MainActivity. */
class ClickEvent

/** A finished scan; MainActivity then closes the loading dialog. */
class ScannedEvent
