/*
 * Makes util.FileSizeFormatter usable from the format package under the same name.
 */
package format

typealias FileSizeFormatter = util.FileSizeFormatter
