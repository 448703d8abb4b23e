/*
 * Makes util.FileSizeFormatter usable under the same name in app.format.
 */
package app.format

typealias FileSizeFormatter = util.FileSizeFormatter
