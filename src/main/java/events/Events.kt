/*
 * Makes four of the event package's classes usable from the events package.
 */
package events

typealias AlbumDeleteEvent = event.AlbumDeleteEvent
typealias ClearCompletedEvent = event.ClearCompletedEvent
typealias ClearEvent = event.ClearEvent
typealias SmsDeleteEvent = event.SmsDeleteEvent
