/*
 * Makes mediautil.TimeFormatter usable under the same name in app.beltafen.
 */
package app.beltafen

typealias TimeFormatter = mediautil.TimeFormatter
