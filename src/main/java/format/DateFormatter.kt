/*
 * Makes util.DateFormatter usable from the format package under the same name.
 */
package format

typealias DateFormatter = util.DateFormatter
