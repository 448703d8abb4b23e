/*
 * Makes util.FileSizeFormatter usable under the same name in app.util.
 */
package app.util

typealias FileSizeFormatter = util.FileSizeFormatter
