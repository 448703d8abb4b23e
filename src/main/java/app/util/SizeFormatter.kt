/*
 * SizeFormatter is a second name for util.FileSizeFormatter in app.util.
 */
package app.util

typealias SizeFormatter = util.FileSizeFormatter
