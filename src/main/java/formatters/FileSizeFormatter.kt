/*
 * Makes util.FileSizeFormatter usable from the formatters package under the same name.
 */
package formatters

typealias FileSizeFormatter = util.FileSizeFormatter
