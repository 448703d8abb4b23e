/*
 * Makes util.DateFormatter usable from the dateutil package under the same name.
 */
package dateutil

typealias DateFormatter = util.DateFormatter
