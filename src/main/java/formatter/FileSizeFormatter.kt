/*
 * Makes util.FileSizeFormatter usable from the formatter package under the same name.
 */
package formatter

typealias FileSizeFormatter = util.FileSizeFormatter
