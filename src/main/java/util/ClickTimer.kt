/*
 * Lets code in package util name app.beltafen.ClickTimer as ClickTimer.
 */
package util

typealias ClickTimer = app.beltafen.ClickTimer
