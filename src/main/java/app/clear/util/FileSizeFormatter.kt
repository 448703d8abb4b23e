/*
 * Makes util.FileSizeFormatter usable under the same name in app.clear.util.
 */
package app.clear.util

typealias FileSizeFormatter = util.FileSizeFormatter
