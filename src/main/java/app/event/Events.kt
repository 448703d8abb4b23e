/*
 * Gives two event types and events.RefreshEvent names in app.event.
 */
package app.event

typealias ClearEvent = event.ClearEvent
typealias ClearEvent2 = event.ClearEvent2
typealias RefreshEvent = events.RefreshEvent
