/*
 * Lets code in package timeutil refer to util.DateFormatter as DateFormatter.
 */
package timeutil

typealias DateFormatter = util.DateFormatter
