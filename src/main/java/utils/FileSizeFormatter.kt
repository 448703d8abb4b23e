/*
 * Makes util.FileSizeFormatter reachable from package utils under the same name.
 */
package utils

typealias FileSizeFormatter = util.FileSizeFormatter
