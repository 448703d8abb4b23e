/*
 * Makes util.DateFormatter usable under the same name in app.clear.util.
 */
package app.clear.util

typealias DateFormatter = util.DateFormatter
