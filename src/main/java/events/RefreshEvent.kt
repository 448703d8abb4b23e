package events

/** Posted to refresh a page; action is the page (tab) position or a refresh kind. */
class RefreshEvent(val action: Int)
