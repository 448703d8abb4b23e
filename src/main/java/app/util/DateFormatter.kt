/*
 * Makes util.DateFormatter usable under the same name in app.util.
 */
package app.util

typealias DateFormatter = util.DateFormatter
